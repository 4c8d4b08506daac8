/*
 * Declares an empty final class with no fields or methods.
 */
package biz.welrodor.feature.viewer.internal.domain.usecase;

public final class PageNavigationUseCase {}
