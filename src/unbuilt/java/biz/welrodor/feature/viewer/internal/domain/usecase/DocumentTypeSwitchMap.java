/*
 * Builds a lookup from DocumentFileType ordinals to switch labels at class load, where PdfDocument
 * maps to 1 and every other constant stays 0.
 */
package biz.welrodor.feature.viewer.internal.domain.usecase;

import biz.welrodor.app.utils.files.DocumentFileType;

public abstract class DocumentTypeSwitchMap {
	// Maps DocumentFileType ordinals to switch case labels
	public static final int[] $SwitchMap$biz$welrodor$app$utils$files$DocumentFileType;

	static {
		int[] mapping = new int[DocumentFileType.values().length];
		// Catching NoSuchFieldError lets class initialization finish, with every entry left at 0,
		// if PdfDocument is absent at run time.
		try {
			mapping[DocumentFileType.PdfDocument.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$biz$welrodor$app$utils$files$DocumentFileType = mapping;
	}
}
