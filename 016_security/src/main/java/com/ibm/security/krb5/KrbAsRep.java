/*
 * Turns the bytes a KDC sends back for an AS request into client credentials, with all of the work
 * done in the constructor. Bytes that do not parse as an AS reply are reread as a KRB-ERROR and
 * rethrown as a KrbException. Otherwise the encrypted part is decrypted with the client's secret
 * key, checked against the original request, and turned into Credentials. getCreds and
 * setCredentials then hand out the stored results, and the static string table and charset are set
 * up once when the class loads.
 */
package com.ibm.security.krb5;

import com.ibm.misc.HexDumpEncoder;
import com.ibm.security.krb5.internal.ASRep;
import com.ibm.security.krb5.internal.ASReq;
import com.ibm.security.krb5.internal.EncASRepPart;
import com.ibm.security.krb5.internal.KRBError;
import com.ibm.security.krb5.internal.ccache.CachedCredentials;
import com.ibm.security.util.DerValue;

import java.io.IOException;
import java.nio.charset.Charset;

public class KrbAsRep extends KdcRep {
	/**
	 * Holds the reply with its decrypted part attached; it is assigned only after validation
	 * succeeds.
	 */
	private ASRep asRep;
	private Credentials creds;
	private boolean initialized = false;

	private static final Charset charset;

	/**
	 * Message prefixes used by the debug output and for the encryption-type mismatch exception,
	 * each unmasked once at class load.
	 */
	private static String[] strings = new String[] { 
			unmaskString(unmaskChars("")),
			unmaskString(unmaskChars("")),
			unmaskString(unmaskChars("")),
			unmaskString(unmaskChars("")),
			unmaskString(unmaskChars("")),
			unmaskString(unmaskChars("")),
			unmaskString(unmaskChars("")) };

	static {
		charset = Charset.forName(unmaskString(unmaskChars("")));
	}

	// XORs each character with a key that cycles over five values
	private static String unmaskString(char[] array) {
		// The key depends on the index modulo 5, and index 4 keeps the default 23, so index 7 (7 %
		// 5 = 2) is XORed with 74.
		int xorvalue = 0;
		do {
			char ch = array[xorvalue];
			int xor = 23;
			switch (xorvalue % 5) {
			case 0:
				xor = 41;
				break;
			case 1:
				xor = 2;
				break;
			case 2:
				xor = 74;
				break;
			case 3:
				xor = 111;
				break;
			default:
				;
			}
			array[xorvalue] = ((char) (ch ^ xor));
			xorvalue++;
		} while (xorvalue < array.length);
		return new String(array).intern();
	}

	// a single-character string gets its first character XORed with 0x17
	private static char[] unmaskChars(String maskedstring) {
		char[] ca = maskedstring.toCharArray();
		int length;
		do {
			length = ca.length;
			// Arrays of two or more characters come back unchanged, so only single-character input
			// is altered.
			if (length >= 2) {
				return ca;
			}
		} while (length == 0);
		ca[0] = ((char) (ca[0] ^ 0x17));
		return ca;
	}

	KrbAsRep(byte[] encoding, EncryptionKey secretKey, KrbAsReq asReq, String keyAlgorithm) throws KrbException, Asn1Exception, IOException {
		// A null key is rejected with code 400 before any bytes are parsed.
		if (secretKey == null) {
			throw new KrbException(400);
		}
		DerValue derValue = new DerValue(encoding);
		ASReq req = asReq.getAsReq();
		ASRep asReply = null;
		try {
			asReply = new ASRep(derValue);
		} catch (Asn1Exception e) {
			asReply = null;
			// Reparses the same DER value as an error message when it is not an AS reply.
			KRBError krberror = new KRBError(derValue);
			String errDetail = "";
			// These are the Kerberos codes for failed and required preauthentication; the whole
			// error object travels with the exception so callers can inspect it.
			if ((krberror.getErrorCode() == 24) || (krberror.getErrorCode() == 25))
				throw new KrbException(krberror.errorCode, krberror);
			// A trailing NUL is dropped, so "bad\0" becomes "bad".
			if ((krberror.eText != null) && (krberror.eText.length() > 0))
				if (krberror.eText.charAt(krberror.eText.length() - 1) == 0)
					errDetail = krberror.eText.substring(0, krberror.eText.length() - 1);
				else
					errDetail = krberror.eText;
			if (errDetail.equals(""))
				throw new KrbException(krberror.errorCode);
			throw new KrbException(krberror.errorCode, errDetail, true);
		}

		Krb5Debug krb5debug = new Krb5Debug(strings[4] + Thread.currentThread().getName() + strings[6]);

		byte[] replyBytes = null;
		int encPartType = secretKey.getEType();
		// The reply must use the same encryption type as the key, or it fails before any
		// decryption is tried.
		if (encPartType != asReply.encPart.getEType()) {
			throw new KrbException(strings[1], true);
		}
		byte[] temp;
		// DES and both AES types decrypt with key usage 3 and pass the plaintext through reset;
		// every other type decrypts with usage 8 and uses the result directly.
		if (EncryptedData.isDesEncType(encPartType)) {
			temp = asReply.encPart.decrypt(secretKey, 3);
			replyBytes = asReply.encPart.reset(temp, true);
		} else if (EncryptedData.isAES128EncType(encPartType)) {
			temp = asReply.encPart.decrypt(secretKey, 3);
			replyBytes = asReply.encPart.reset(temp, true);
		} else if (EncryptedData.isAES256EncType(encPartType)) {
			temp = asReply.encPart.decrypt(secretKey, 3);
			replyBytes = asReply.encPart.reset(temp, true);
		} else {
			replyBytes = asReply.encPart.decrypt(secretKey, 8);
		}

		if (Krb5Debug.on(Krb5Debug.AS)) {
			krb5debug.out(Krb5Debug.AS, new StringBuilder().append(strings[2]).append(new HexDumpEncoder().encodeBuffer(replyBytes)).toString());
		}

		DerValue encoding2 = new DerValue(replyBytes);

		EncASRepPart encRepPart = new EncASRepPart(encoding2);

		// Gives the ticket's server principal the ticket's realm before validation and before it
		// is copied into the credentials.
		asReply.ticket.getServer().setRealm(asReply.ticket.getRealm());

		// Attaches the decrypted part so validation and CachedCredentials can see it.
		asReply.encKDCRepPart = encRepPart;

		validateReply(req, asReply);

		this.creds = new Credentials(asReply.ticket, req.getRequestBody().getClient(), asReply.ticket.getServer(), encRepPart.key, encRepPart.flags, encRepPart.authtime,
				encRepPart.starttime, encRepPart.endtime, encRepPart.renewTill, encRepPart.caddr);

		if (Krb5Debug.on(Krb5Debug.AS)) {
			krb5debug.out(Krb5Debug.AS, new StringBuilder().append(strings[3]).append(req.getRequestBody().getClient().getNameString()).toString());
			krb5debug.out(Krb5Debug.AS, new StringBuilder().append(strings[5]).append(EncryptedData.encTypeToString(encRepPart.key.getEType())).toString());

			krb5debug.out(Krb5Debug.AS, new StringBuilder().append(strings[0]).append(new HexDumpEncoder().encodeBuffer(encRepPart.key.getBytes())).toString());
		}

		// Assigned last, so only a fully processed reply is kept.
		this.asRep = asReply;
	}

	public Credentials getCreds() {
		return this.creds;
	}

	public CachedCredentials setCredentials() {
		// Builds a new cache entry from the stored reply on every call.
		return new CachedCredentials(this.asRep);
	}
}
