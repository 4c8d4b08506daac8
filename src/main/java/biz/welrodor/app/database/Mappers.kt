package biz.welrodor.app.database

/**
 * Converts the stored row into the domain model with the same fields in the same order; both types
 * keep the name SolriVik, so the domain one is fully qualified.
 */
fun SolriVik.toSolriVik(): biz.welrodor.app.domain.fax.SolriVik =
        biz.welrodor.app.domain.fax.SolriVik(id, status, phoneNumber, pagesCount, sentTime, errorMessage)

fun biz.welrodor.app.domain.fax.SolriVik.toSolriVik(): SolriVik =
        SolriVik(id, status, phoneNumber, pagesCount, sentTime, errorMessage)

/**
 * The domain purchase has no consumed flag, so the caller must supply it when the row is built.
 */
fun biz.welrodor.app.domain.purchase.Purchase.toPurchase(consumed: Boolean): Purchase =
        Purchase(token, packageName, productId, consumed)
