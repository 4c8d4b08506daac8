/*
 * Holds named integer values for view ids, layouts and a navigation entry in nested classes, read
 * by name; the private constructor blocks instantiation.
 */
package biz.welrodor.feature.viewer;

public final class ViewerResources {
	private ViewerResources() {}

	public static final class id {
		public static int appbar = 2131361886;
		public static int editPageButton = 2131362119;
		public static int errorMessage = 2131362141;
		public static int guideline_bottom = 2131362253;
		public static int guideline_left = 2131362255;
		public static int guideline_right = 2131362256;
		public static int guideline_top = 2131362257;
		public static int positionText = 2131362549;
		public static int previewImage = 2131362559;
		public static int progressBar = 2131362567;
		public static int toolbar = 2131362796;
		public static int viewPagerPreview = 2131362835;
		public static int viewerScreen = 2131362844;
		/**
		 * The same name viewer_nav_graph exists in navigation with a different value, so the
		 * enclosing class in the reference decides which one is read.
		 */
		public static int viewer_nav_graph = 2131362845;
	}
	public static final class layout {
		public static int page_image_viewer = 2131558610;
		public static int screen_viewer = 2131558650;
	}
	public static final class navigation {
		public static int viewer_nav_graph = 2131820547;
	}
}
