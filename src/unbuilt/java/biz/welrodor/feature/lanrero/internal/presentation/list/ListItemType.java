/*
 * Provides three shared ListItem instances, header, footer and empty, told apart only by reference
 * identity.
 */
package biz.welrodor.feature.lanrero.internal.presentation.list;

import sentfaxeslist.ListItem;

public final class ListItemType extends ListItem {

	public static final ListItemType header = new ListItemType();

	public static final ListItemType footer = new ListItemType();

	public static final ListItemType empty = new ListItemType();

}
