/*
 * Page-change listener tied to an owner screen; of its methods only onPageSelected acts, writing
 * the selected position into the viewer state's pageIndex. The kind given at construction decides
 * how the owner is cast: 0 for FragmentViewerScreen, anything else for ViewerScreen.
 */
package biz.welrodor.feature.viewer.api;

import androidx.lifecycle.z_2;
import androidx.viewpager.widget.g_2;

import biz.welrodor.feature.viewer.internal.data.ViewerStateHolder;
import biz.welrodor.feature.viewer.internal.presentation.viewer.ViewerViewModel;

public final class ViewerPageListener implements g_2 {
	public final int kind;
	public final z_2 owner;
	public ViewerPageListener(z_2 owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	private void onPageDeselected(int position) {
		switch (kind) {
			default:
				break;
		}
	}

	private void onPageReselected(int position) {
		switch (kind) {
			default:
				break;
		}
	}

	private void onPageDrag(int position, float positionOffset, int positionOffsetPixels) {
		switch (kind) {
			default:
				break;
		}
	}

	private void onPageSlide(int position, float positionOffset, int positionOffsetPixels) {
		switch (kind) {
			default:
				break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		switch (kind) {
			default:
				break;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		switch (kind) {
			default:
				break;
		}
	}

	@Override
	public void onPageSelected(int position) {
		z_2 owner = this.owner;
		switch (kind) {
			case 0:
				// The owner's viewModel value is cast to ViewerViewModel and its viewerState to
				// ViewerStateHolder; an owner of the wrong screen type for the kind fails with
				// ClassCastException.
				Integer valueOf = position;
				((ViewerStateHolder) ((ViewerViewModel) ((FragmentViewerScreen) owner).viewModel.getValue())
						.viewerState).pageIndex.l(null, valueOf);
				break;
			default:
				// Same write as kind 0, reached for any nonzero kind such as 1, through the
				// ViewerScreen cast.
				Integer valueOf2 = position;
				((ViewerStateHolder) ((ViewerViewModel) ((ViewerScreen) owner).viewModel.getValue())
						.viewerState).pageIndex.l(null, valueOf2);
				break;
		}
	}
}
