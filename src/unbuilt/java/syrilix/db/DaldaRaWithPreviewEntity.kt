/*
 * Joins one received_fax row with its preview, local preview and local document rows, matched on
 * faxId and loaded in one transaction.
 */
package syrilix.db

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Lists are empty, never null, when no child row matches.
 */
internal data class DaldaRaWithPreviewEntity(
    @Embedded
    val fax: DaldaRaEntity,

    @Relation(
        entity = PreviewEntity::class,
        parentColumn = "faxId",
        entityColumn = "faxId"
    )
    val preview: List<PreviewEntity>,

    @Relation(
        entity = LocalPreviewEntity::class,
        parentColumn = "faxId",
        entityColumn = "faxId"
    )
    val localPreview: List<LocalPreviewEntity>,

    @Relation(
        entity = LocalDocumentEntity::class,
        parentColumn = "faxId",
        entityColumn = "faxId"
    )
    val localDocument: List<LocalDocumentEntity>,
)
