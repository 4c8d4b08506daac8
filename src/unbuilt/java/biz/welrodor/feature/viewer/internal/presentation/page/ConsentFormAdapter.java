/*
 * Bundles several interface implementations into one class whose role, fixed at construction,
 * picks the behaviour of the methods that switch on it. With any role but 17, c, e, h and i
 * describe, decrypt, encrypt and create RSA keys in the Android key store; role 17 makes them pass
 * data through or do nothing. v and zza_3 act as factories whose product depends on role, and the
 * static helpers build null-argument errors and detect dependency cycles among views. The key
 * methods take the key store entry from the caller rather than loading it.
 */
package biz.welrodor.feature.viewer.internal.presentation.page;

import P1.A_2;
import P1.r_2;

import Y0.h_2;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;
import android.util.Log;
import android.view.View;

import androidx.datastore.core.CorruptionException;

import coil.network.d_2;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.internal.consent_sdk.F_2;
import com.google.android.gms.internal.consent_sdk.G_2;
import com.google.android.gms.internal.consent_sdk.v_2;
import com.google.android.gms.internal.consent_sdk.x_2;
import com.google.android.gms.internal.consent_sdk.y_2;
import com.google.gson.internal.m_2;

import h6.j_2;

import j$.util.concurrent.ConcurrentHashMap;

import j2.g_2;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentSkipListMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.security.auth.x500.X500Principal;

import k5.f_2;

import n7.c_2;

public class ConsentFormAdapter implements d_2, F_2, c_2, m_2, f8.b_2,
		j_2, androidx.datastore.core.a_2, g_2, f_2, kotlin.coroutines.g_2 {

	// Selects which of the shared implementations the methods below act as
	public final int role;

	public ConsentFormAdapter(int role) {
		this.role = role;
	}

	/**
	 * The flag is ignored; role 24 matches no case, so this instance gets every default behaviour.
	 */
	public ConsentFormAdapter(boolean ignored) {
		role = 24;
	}

	/**
	 * Always throws IllegalArgumentException, naming a parameter and a method chosen by index.
	 * Example: index 5 gives subtype and assertSubtype; index 3 falls to parameter a but method
	 * assertEqualTypeConstructors; index 0 gets a and assertEqualTypes.
	 */
	public static void reportNullArgument(int index) {
		Object[] args = new Object[3];
		switch (index) {
			case 1:
			case 4:
				args[0] = "b";
				break;
			case 2:
			case 7:
				args[0] = "typeCheckingProcedure";
				break;
			case 5:
			case 10:
				args[0] = "subtype";
				break;
			case 6:
			case 11:
				args[0] = "supertype";
				break;
			case 8:
				args[0] = "type";
				break;
			case 9:
				args[0] = "typeProjection";
				break;
			default:
				args[0] = "a";
				break;
		}
		args[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl";
		switch (index) {
			case 3:
			case 4:
				args[2] = "assertEqualTypeConstructors";
				break;
			case 5:
			case 6:
			case 7:
				args[2] = "assertSubtype";
				break;
			case 8:
			case 9:
				args[2] = "capture";
				break;
			case 10:
			case 11:
				args[2] = "noCorrespondingSupertype";
				break;
			default:
				args[2] = "assertEqualTypes";
				break;
		}
		String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", args);
		throw new IllegalArgumentException(message);
	}

	// Returns false when following the dependencies of a view leads back to a view already on the path.
	public static boolean hasNoCycle(TreeMap map, View view, ArrayList path) {
		// Example: with A depending on B and B on A, the call for A puts A on the path and
		// recurses into B, whose call meets A on the path, so false travels back up.
		if (path.contains(view)) {
			return false;
		}
		if (map.containsKey(view)) {
			// Removing the entry marks the view explored, so each view's dependencies are walked
			// at most once and later calls for it return true at once; the search consumes the
			// map.
			List dependencies = (List) map.remove(view);
			path.add(view);
			int size = dependencies.size();
			for (int i = 0; i < size; i++) {
				if (!hasNoCycle(map, (View) dependencies.get(i), path)) {
					return false;
				}
			}
			// Reached only when every dependency passed; after a false return the path still holds
			// the chain that led to the cycle.
			path.remove(view);
		}
		return true;
	}

	private void configure(ConsentFormAdapter builder, String alias, Context context) {
	}

	@Override
	public void a(byte[] bytes, Object value, MessageDigest digest) {
	}

	@Override
	public Object b(CorruptionException ex) {
		// rethrowUnchecked throws ex itself unchanged, so this throw is never reached; it only
		// satisfies the compiler's need for a return or throw.
		throw rethrowUnchecked(ex);
	}

	@Override
	public String c() {
		// Role 17 reports no cipher; every other role reports the RSA transformation string, whose
		// 2048 matches the key size i requests.
		switch (role) {
			case 17:
				return "None";
			default:
				return "RSA/ECB/PKCS1Padding/2048";
		}
	}

	@Override
	public boolean d() {
		return true;
	}

	@Override
	public byte[] e(ConsentFormAdapter ignoredBuilder, int sdkVersion,
			KeyStore.Entry keyStoreEntry, byte[] data)
			throws InvalidKeyException, NoSuchAlgorithmException,
			NoSuchProviderException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		switch (role) {
			case 17:
				return data;
			default:
				// Provider depends on sdkVersion: 23 or higher uses AndroidKeyStoreBCWorkaround,
				// so 22 would use AndroidOpenSSL.
				String provider = sdkVersion >= 23 ? "AndroidKeyStoreBCWorkaround" : "AndroidOpenSSL";
				Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", provider);
				// Decryption needs the private key, so the entry must be a PrivateKeyEntry or a
				// ClassCastException is thrown.
				KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStoreEntry;
				cipher.init(Cipher.DECRYPT_MODE, privateKeyEntry.getPrivateKey());
				return cipher.doFinal(data);
		}
	}

	@Override
	public long f(P1.j_2 input) {
		return -1L;
	}

	@Override
	public A_2 g() {
		return new r_2(-9223372036854775807L);
	}

	@Override
	public Exception getException(Status status) {
		// A non-null status.d yields the resolvable subclass; otherwise a plain ApiException.
		return status.d != null ? new ResolvableApiException(status) : new ApiException(status);
	}

	@Override
	public byte[] h(ConsentFormAdapter ignoredBuilder, int sdkVersion,
			KeyStore.Entry keyStoreEntry, byte[] data)
			throws InvalidKeyException, NoSuchAlgorithmException,
			NoSuchProviderException, CertificateNotYetValidException,
			BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		switch (role) {
			case 17:
				return data;
			default:
				String provider = sdkVersion >= 23 ? "AndroidKeyStoreBCWorkaround" : "AndroidOpenSSL";
				Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", provider);
				KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStoreEntry;
				X509Certificate certificate = (X509Certificate) privateKeyEntry.getCertificate();
				try {
					// An expired certificate is wrapped as InvalidKeyException, while a
					// not-yet-valid one propagates as the declared
					// CertificateNotYetValidException.
					certificate.checkValidity();
				} catch (CertificateExpiredException e) {
					throw new InvalidKeyException(e);
				}
				// Encryption uses the certificate's public key, so only the matching private key,
				// as used by e, can reverse it.
				cipher.init(Cipher.ENCRYPT_MODE, certificate.getPublicKey());
				return cipher.doFinal(data);
		}
	}

	@Override
	public void i(ConsentFormAdapter ignoredBuilder, String alias, Context context)
			throws InvalidAlgorithmParameterException,
			NoSuchAlgorithmException,
			NoSuchProviderException {
		switch (role) {
			case 17:
				break;
			default:
				Calendar calendar = Calendar.getInstance();
				calendar.add(Calendar.YEAR, 1);
				KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
				KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
						.setAlias(alias)
						.setSubject(new X500Principal("CN=" + alias))
						.setStartDate(new Date())
						.setEndDate(calendar.getTime())
						.setSerialNumber(BigInteger.TEN)
						.setKeySize(2048)
						.build();
				generator.initialize(spec);
				// The returned pair is not kept here; the AndroidKeyStore provider stores it under
				// alias, valid from now until one year later.
				generator.generateKeyPair();
				break;
		}
	}

	@Override
	public void j(long j) {
	}

	@Override
	public void k(n7.b_2 loadAndShowError) {
		Log.e("UserMessagingPlatform",
				"Failed to load and cache a form, error=" + loadAndShowError.b);
	}

	public Object emptyResult(i_2 ignoredStatus) {
		return null;
	}

	public boolean isSpannable(CharSequence charSequence) {
		return charSequence instanceof h_2;
	}

	@Override
	public void shutdown() {
	}

	@Override
	public Object v() {
		// Example: role 12 yields a ConcurrentSkipListMap and role 24 a LinkedHashMap; default
		// appearing before case 14 does not matter, since switch matches labels regardless of
		// order, so 14 still yields a TreeMap.
		return switch (role) {
			case 9 -> new TreeSet();
			case 10 -> new LinkedHashSet();
			case 11 -> new ArrayDeque();
			case 12 -> new ConcurrentSkipListMap();
			case 13 -> new ConcurrentHashMap();
			default -> new LinkedHashMap();
			case 14 -> new TreeMap();
		};
	}

	@Override
	public Object zza_3() {
		switch (role) {
			// Role 6 returns a fresh b_2; any other role hands y_2.b to v_2.c before wrapping it
			// in a new G_2.
			case 6:
				return new com.google.android.gms.internal.consent_sdk.b_2();
			default:
				x_2 consentDebugSettings = y_2.b;
				v_2.c(consentDebugSettings);
				return new G_2(consentDebugSettings);
		}
	}

	// Throws a checked exception without declaring it
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// Because T is erased, the cast performs no check, so the original throwable, checked or
		// not, leaves unchanged.
		throw (T) thrown;
	}
}
