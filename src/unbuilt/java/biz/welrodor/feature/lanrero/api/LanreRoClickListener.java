package biz.welrodor.feature.lanrero.api;

import android.view.View;

import kotlin.Unit;

import kotlinx.coroutines.channels.m_2;

/**
 * One listener class serves several buttons; kind decides how target is cast.
 */
public final class LanreRoClickListener implements View.OnClickListener {
	public final int kind;
	public final Object target;
	public LanreRoClickListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void onClick(View it) {
		// Kind 0 expects a LanreRoScreen target; any other kind expects a channel, and a
		// mismatch fails with ClassCastException.
		switch (kind) {
			case 0:
				((LanreRoScreen) target).clickCallback.onClicked();
				break;
			default:
				// Other kinds forward the click as an event into a channel
				Unit unit = Unit.INSTANCE;
				((m_2) target).w(unit);
				break;
		}
	}
}
