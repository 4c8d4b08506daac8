/*
 * Sets up a progress field seeded with 0.0f and a scope in the constructor; start builds
 * FakeProgressRepo$start$1 bound to this repo and passes it with that scope to A_2.w. job stays
 * null until start is called, and each later call replaces the stored reference.
 */
package biz.welrodor.feature.sending.internal.data;

import kotlinx.coroutines.A_2;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.V_2;
import kotlinx.coroutines.flow.i_2;
import kotlinx.coroutines.internal.e_2;
import kotlinx.coroutines.u0_2;

import sendingapi.ProgressRepo;

public final class FakeProgressRepo implements ProgressRepo {

	public final V_2 progress;
	public final e_2 scope;
	public u0_2 job;

	public FakeProgressRepo() {
		// Keeps only the latest progress value, starting at zero
		progress = i_2.a(1, 1, BufferOverflow.DROP_OLDEST);
		progress.d(0.0f);
		scope = A_2.e();
	}

	public void start() {
		FakeProgressRepo$start$1 continuation = new FakeProgressRepo$start$1(this, null);
		job = A_2.w(scope, null, null, continuation, 3);
	}
}
