/*
 * Holds integer values for named view ids and layouts, grouped in the nested classes id and
 * layout, which callers read by name such as LanreRoResources.id.chip. The outer class has only a
 * private constructor, so it is never instantiated.
 */
package biz.welrodor.feature.lanrero;

public final class LanreRoResources {
	private LanreRoResources() {}

	/**
	 * Fields here are static but not final, so they are not compile-time constants: code cannot
	 * use them as switch case labels, and any code can reassign them at run time.
	 */
	public static final class id {
		public static int chip = 2131361976;
		public static int clearButton = 2131361979;
		public static int content = 2131362026;
		public static int debug_data = 2131362056;
		public static int debug_overlay = 2131362057;
		public static int filterButton = 2131362212;
		public static int filter_all_faxes = 2131362213;
		public static int filter_delivered = 2131362214;
		public static int filter_not_delivered = 2131362215;
		public static int filter_pending = 2131362216;
		public static int radio_button_1 = 2131362574;
		public static int recipientText = 2131362591;
		public static int resend = 2131362599;
		public static int searchButton = 2131362630;
		public static int searchQuery = 2131362631;
		public static int selectFilterGroup = 2131362649;
		public static int sentDateText = 2131362660;
		public static int lanreRoPlaceholder = 2131362663;
		public static int lanreRoRecyclerView = 2131362664;
		public static int lanreRoSearchToolbarLayout = 2131362665;
		public static int lanreRoToolbarLayout = 2131362666;
		public static int sent_faxes_toolbar_layout = 2131362671;
		public static int statusImage = 2131362718;
		public static int statusImageInitials = 2131362719;
		public static int statusText = 2131362720;
		public static int swipeRefresh = 2131362737;
		public static int toolbarTitle = 2131362797;
	}

	/**
	 * Same pattern as id: mutable static ints read by name.
	 */
	public static final class layout {
		public static int dialog_faxes_filter = 2131558451;
		public static int screen_sent_faxes = 2131558645;
		public static int toolbar_sent_faxes = 2131558657;
		public static int view_holder_bottom_progress = 2131558658;
		public static int view_holder_sent_faxes = 2131558663;
	}
}
