/*
 * Accepts a Kerberos AP-REQ on the service side and returns the keys it carries. init copies the
 * token and optional login settings out of a map. invoke then decodes the token, strips a GSS-API
 * header if there is one, finds service credentials, decrypts the ticket and then the
 * authenticator, and checks them. Finally it writes the session key, subkey, checksum data and
 * service key back into the caller's map. Credentials are tried in order: a JAAS subject
 * (supplied, or got by password login), then a keytab file, then Credentials.getServiceCreds with
 * no file. init must run before invoke, and an instance keeps the state of its last invoke.
 */
package com.ibm.security.krb5;

import com.ibm.misc.BASE64Decoder;
import com.ibm.misc.HexDumpEncoder;
import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.TokenHeader;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.internal.APOptions;
import com.ibm.security.krb5.internal.APReq;
import com.ibm.security.krb5.internal.Authenticator;
import com.ibm.security.krb5.internal.EncTicketPart;
import com.ibm.security.krb5.internal.KerberosTime;
import com.ibm.security.krb5.internal.Ticket;
import com.ibm.security.krb5.internal.TicketFlags;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import javax.security.auth.Subject;
import javax.security.auth.kerberos.KerberosKey;
import javax.security.auth.kerberos.KerberosPrincipal;
import javax.security.auth.kerberos.KerberosTicket;
import javax.security.auth.login.LoginContext;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.Oid;

public class KerberosTokenConsumer {

    private static final String sessionTag;
    /**
     * Two-byte token ID that must follow the GSS-API header; invoke compares it with the first two
     * bytes of the mech token before parsing the rest as an AP-REQ.
     */
    private static final byte tokenPrefix[] = {
        1, 0
    };
    /**
     * Key usage passed to decrypt for the ticket's encrypted part; 2 is the Kerberos key usage for
     * a ticket encrypted in the service key.
     */
    private static final int ticketKeyUsage = 2;
    private static final int keyUsageOne = 1;
    private static final int keyUsageZero = 0;
    /**
     * Value the checksum's first four-byte field must hold, because the channel bindings that
     * follow span 16 bytes.
     */
    public static final int CB_SIZE = 16;
    /**
     * 32771 is 0x8003, the authenticator checksum type used by the GSS-API Kerberos mechanism for
     * bindings plus flags.
     */
    public static final int CKSUMTYPE_KRB = 32771;
    /**
     * Checksum length with no delegation part: 4 length bytes + 16 binding bytes + 4 flag bytes =
     * 24.
     */
    public static final int CKSUM_SIZE_MIN = 24;
    private static final int keyUsageEncPart = 2;
    private static final int keyUsageSubKey = 2;
    private static final int keyUsageAcceptor = 2;
    private static final int keyUsageInitiator = 2;
    /**
     * Key usage for decrypting the authenticator with the session key; 11 is the Kerberos usage
     * for an AP-REQ authenticator.
     */
    private static final int authenticatorKeyUsage = 11;
    private static final int authenticatorUsageB = 11;
    private static final int authenticatorUsageC = 11;
    private static final int authenticatorUsageD = 11;
    /**
     * Second usage tried on the ticket, only for encryption types other than DES and AES, and only
     * when decrypting with usage 2 throws KrbException.
     */
    private static final int keyUsageFallback = 8;
    /**
     * Set by the static block from strings[67]; invoke compares a GSS header's mechanism with it
     * and rejects any other mechanism.
     */
    public static Oid MECH_TYPE_KRB5;
    /**
     * True after invoke when the token carried a GSS-API header; populateMap reports it as Integer
     * 1 or 0.
     */
    private boolean gssWrapped = false;
    private String keytabPath;
    private String serverName;
    private String realm;
    private String charsetName;
    private Subject subject;
    /**
     * When true, invoke first asks the subject for the service credentials before falling back on
     * a keytab or the default lookup.
     */
    private boolean useSubjectCreds;
    /**
     * Raw bytes of the authenticator subkey, or null when the authenticator had none; reset on
     * each invoke.
     */
    private byte subKeyBytes[];
    private byte sessionKeyBytes[];
    /**
     * Data after the delegation length in the authenticator checksum; stays null when the checksum
     * is exactly 24 bytes or absent.
     */
    private byte sequenceData[];
    private EncryptionKey sessionKey;
    private EncryptionKey subKey;
    /**
     * The key that decrypted the ticket, chosen by the ticket's encryption type; createKerberosKey
     * exports it.
     */
    private EncryptionKey serviceKey;
    private Authenticator authenticator = null;
    private Credentials credentials = null;
    private Debug debug = new Debug();
    private String encodedToken;
    private String principal;
    private String password;
    private String principalRealm;
    private String loginConfigName;
    private byte tokenBytes[];
    /**
     * Raw DER token bytes, read from the map only when no Base64 byte form was given.
     */
    private byte rawTokenBytes[];
    /**
     * Table filled once by the static block; its entries serve as map keys, log text and message
     * identifiers.
     */
    private static String strings[];

    /**
     * Picks one token source in order of preference: Base64 text held as bytes, then raw DER
     * bytes, then a Base64 string. A later source is looked up only when the earlier ones are
     * absent, so a map holding several uses the first. Throws RuntimeException when none is
     * present. The login settings are optional and only matter if no subject is supplied.
     */
    public void init(Map map) throws Exception {
        keytabPath = (String) map.get(strings[12]);
        subject = (Subject) map.get(strings[18]);
        charsetName = (String) map.get(strings[15]);
        tokenBytes = (byte[]) map.get(strings[10]);
        // Cleared on each call so a repeated init on the same instance cannot keep a token from an
        // earlier map.
        rawTokenBytes = null;
        if (tokenBytes == null) {
            rawTokenBytes = (byte[]) map.get(strings[16]);
        }
        encodedToken = null;
        if (rawTokenBytes == null) {
            encodedToken = (String) map.get(strings[14]);
        }
        if (tokenBytes == null && rawTokenBytes == null && encodedToken == null) {
            throw new RuntimeException(strings[11]);
        }
        principal = (String) map.get(strings[8]);
        password = (String) map.get(strings[17]);
        principalRealm = (String) map.get(strings[13]);
        loginConfigName = (String) map.get(strings[9]);
    }

    /**
     * Runs the whole acceptance and fills map only on success. Any failure while decoding, finding
     * credentials, decrypting or checking is printed and rethrown wrapped in a RuntimeException,
     * and populateMap is then skipped, so map is left as it was. A null map is rejected before any
     * work is done.
     */
    public void invoke(Map<String, Object> map) throws Exception {
        if (map == null) {
            throw new RuntimeException(strings[51]);
        }
        // The login name is built only when both the principal and its realm were supplied.
        String loginPrincipal = null;
        if (principal != null && principalRealm != null) {
            loginPrincipal = principal + "" + principalRealm;
        }
        // Password login runs only when no subject was supplied and every login setting is
        // present. A failed login is logged and turns subject lookup off rather than aborting, so
        // the keytab or default lookup is tried next. If neither branch runs, useSubjectCreds
        // keeps whatever value it had before.
        if (subject == null && loginConfigName != null && loginPrincipal != null && password != null) {
            debug.out(Debug.OPTS_CAT_CREDENTIAL, strings[54] + loginPrincipal);
            try {
                LoginContext logincontext = new LoginContext(loginConfigName, new PasswordCallbackHandler(this, loginPrincipal, password.toCharArray()));
                logincontext.login();
                subject = logincontext.getSubject();
                setUseSubjectCreds(true);
            } catch (Exception exception) {
                debug.out(Debug.OPTS_CAT_CREDENTIAL, strings[41] + loginPrincipal);
                setUseSubjectCreds(false);
            }
        } else if (subject != null) {
            debug.out(Debug.OPTS_CAT_CREDENTIAL, strings[43]);
            setUseSubjectCreds(true);
        }
        try {
            byte token[] = null;
            APReq apreq;
            // Reset so a reused instance does not report the previous token's wrapping.
            gssWrapped = false;
            if (tokenBytes != null) {
                debug.out(Debug.OPTS_CAT_CREDENTIAL, strings[46]);
                String encoded;
                // The byte form is first turned into text with the given charset, or strings[48]
                // when none was set, and only then Base64-decoded.
                if (charsetName != null) {
                    encoded = new String(tokenBytes, charsetName);
                } else {
                    encoded = new String(tokenBytes, strings[48]);
                }
                token = new BASE64Decoder().decodeBuffer(encoded);
            } else if (rawTokenBytes != null) {
                debug.out(Debug.OPTS_CAT_CREDENTIAL, strings[53]);
                token = rawTokenBytes;
            } else if (encodedToken != null) {
                debug.out(Debug.OPTS_CAT_CREDENTIAL, strings[55]);
                token = new BASE64Decoder().decodeBuffer(encodedToken);
            }
            debug.out(Debug.OPTS_CAT_CREDENTIAL, strings[60] + new HexDumpEncoder().encodeBuffer(token));
            // The first byte selects the format: 110 (0x6E) is the DER tag of a bare AP-REQ, and
            // 96 (0x60) is the tag of a GSS-API initial context token. Any other value is
            // rejected.
            if (token[0] == 110) {
                debug.out(Debug.OPTS_CAT_CREDENTIAL, strings[66]);
                apreq = new APReq(token);
            } else if (token[0] == 96) {
                debug.out(Debug.OPTS_CAT_CREDENTIAL, strings[40]);
                gssWrapped = true;
                ByteArrayInputStream bytearrayinputstream = new ByteArrayInputStream(token);
                // TokenHeader consumes the outer tag, the length and the mechanism OID, which
                // leaves the stream positioned at the mech token.
                TokenHeader tokenheader = new TokenHeader(bytearrayinputstream);
                Oid oid = tokenheader.getMechanism();
                debug.out(Debug.OPTS_CAT_CREDENTIAL, strings[52] + oid.toString());
                if (!oid.equals(MECH_TYPE_KRB5)) {
                    I18NException.throwGSSException(2, 0, strings[57], new String[]{
                        oid.toString(), MECH_TYPE_KRB5.toString()
                    });
                }
                // The declared mech token length must fit in the bytes left. For example, a length
                // of 500 with 480 bytes remaining raises an error before anything is read.
                int mechTokenLen = tokenheader.getMechTokenLen();
                int remaining = bytearrayinputstream.available();
                if (mechTokenLen < 0 || mechTokenLen > remaining) {
                    I18NException.throwGSSException(10, 0, strings[38], new Integer[]{
                        new Integer(mechTokenLen), new Integer(remaining)
                    });
                }
                byte readBytes[] = readFully(bytearrayinputstream, mechTokenLen);
                byte mechToken[] = new byte[mechTokenLen];
                System.arraycopy(readBytes, 0, mechToken, 0, mechTokenLen);
                // The first two bytes of the mech token are the token ID and the rest is the
                // AP-REQ. A mech token shorter than two bytes makes the copy throw, and the outer
                // catch wraps that failure.
                byte tokenId[] = new byte[2];
                System.arraycopy(mechToken, 0, tokenId, 0, 2);
                int apReqLen = mechToken.length - 2;
                byte apReqBytes[] = new byte[apReqLen];
                System.arraycopy(mechToken, 2, apReqBytes, 0, apReqLen);
                if (!Arrays.equals(tokenId, tokenPrefix)) {
                    throw new RuntimeException(strings[49]);
                }
                apreq = new APReq(apReqBytes);
            } else {
                throw new RuntimeException(strings[50]);
            }
            // The ticket's realm and server name form the service principal whose key must decrypt
            // it. They are kept in fields because createKerberosKey uses them later.
            Ticket ticket = apreq.getTicket();
            APOptions apoptions = apreq.getOptions();
            EncryptedData encrypteddata = ticket.getEncryptedPart();
            realm = ticket.getRealm().toString();
            debug.out(Debug.OPTS_CAT_CREDENTIAL, strings[62] + realm);
            serverName = ticket.getServer().getNameString();
            debug.out(Debug.OPTS_CAT_CREDENTIAL, strings[65] + serverName);
            String servicePrincipal = serverName + "" + realm;
            // Cleared on each call; errors from the subject lookup are printed and swallowed so
            // the keytab or default lookup can still run.
            credentials = null;
            try {
                if (isUseSubjectCredsEnabled()) {
                    credentials = fetchCredentials(servicePrincipal);
                    if (credentials != null) {
                        debug.out(Debug.OPTS_CAT_CREDENTIAL, strings[42] + servicePrincipal);
                    }
                }
            } catch (Exception fetchException) {
                fetchException.printStackTrace();
                debug.out(Debug.OPTS_CAT_CREDENTIAL, strings[45]);
                credentials = null;
            }
            // A configured keytab file takes precedence; otherwise getServiceCreds gets a null
            // file. A failure in either case reaches the outer catch.
            if (credentials == null && keytabPath != null) {
                debug.out(Debug.OPTS_CAT_CREDENTIAL, strings[47]);
                File file = new File(keytabPath);
                credentials = Credentials.getServiceCreds(servicePrincipal, file);
            } else if (credentials == null) {
                debug.out(Debug.OPTS_CAT_CREDENTIAL, strings[56]);
                credentials = Credentials.getServiceCreds(servicePrincipal, null);
            }
            // The key is chosen by the ticket's encryption type, so the credentials must hold a
            // key of that type.
            serviceKey = credentials.getServiceKey(encrypteddata.getEType());
            byte ticketPartBytes[];
            // For DES and both AES types, the decrypted bytes pass through reset(..., true) before
            // parsing. Other types are parsed as decrypted, and if usage 2 fails they are retried
            // with usage 8.
            if (encrypteddata.isDesEncType()) {
                ticketPartBytes = encrypteddata.reset(encrypteddata.decrypt(serviceKey, ticketKeyUsage), true);
            } else if (encrypteddata.isAES128EncType()) {
                ticketPartBytes = encrypteddata.reset(encrypteddata.decrypt(serviceKey, ticketKeyUsage), true);
            } else if (encrypteddata.isAES256EncType()) {
                ticketPartBytes = encrypteddata.reset(encrypteddata.decrypt(serviceKey, ticketKeyUsage), true);
            } else {
                try {
                    ticketPartBytes = encrypteddata.decrypt(serviceKey, ticketKeyUsage);
                } catch (KrbException krbexception) {
                    ticketPartBytes = encrypteddata.decrypt(serviceKey, keyUsageFallback);
                }
            }
            EncTicketPart encticketpart = new EncTicketPart(ticketPartBytes);
            // The session key normally comes from the decrypted ticket. When AP option bit 1 is
            // set, the credentials' own session key replaces it for the authenticator.
            sessionKey = encticketpart.getEncryptionKey();
            if (apoptions.get(1)) {
                sessionKey = credentials.getSessionKey();
            }
            debug.out(Debug.OPTS_CAT_CREDENTIAL, strings[58]);
            EncryptedData encryptedAuthenticator = apreq.getEncryptedAuthenticator();
            subKey = null;
            byte authenticatorBytes[];
            // Uses the same split by encryption type as the ticket, but keyed on the session key's
            // type and with usage 11; there is no fallback usage here.
            if (EncryptedData.isDesEncType(sessionKey.getEType())) {
                authenticatorBytes = encryptedAuthenticator.reset(encryptedAuthenticator.decrypt(sessionKey, authenticatorKeyUsage), true);
            } else if (EncryptedData.isAES128EncType(sessionKey.getEType())) {
                authenticatorBytes = encryptedAuthenticator.reset(encryptedAuthenticator.decrypt(sessionKey, authenticatorKeyUsage), true);
            } else if (EncryptedData.isAES256EncType(sessionKey.getEType())) {
                authenticatorBytes = encryptedAuthenticator.reset(encryptedAuthenticator.decrypt(sessionKey, authenticatorKeyUsage), true);
            } else {
                authenticatorBytes = encryptedAuthenticator.decrypt(sessionKey, authenticatorKeyUsage);
            }
            authenticator = new Authenticator(authenticatorBytes);
            // The subkey is read before checkAuthenticator runs. If the check throws, this field
            // keeps the new value but the map is never filled.
            subKey = authenticator.getSubKey();
            // Checks names, clock skew, validity period and flags; a GSSException here aborts
            // invoke through the outer catch.
            checkAuthenticator(authenticator, encticketpart);
            sequenceData = null;
            if (authenticator.getChecksum() != null) {
                try {
                    // checksum layout: bindings length, bindings, flags, then optional delegation option, length and data
                    int offset = 0;
                    byte checksumBytes[] = authenticator.getChecksum().getBytes();
                    int bindingsLen = readIntLE4(checksumBytes);
                    // The first field must equal 16. A checksum shorter than 24 bytes makes one of
                    // the copies below throw.
                    if (bindingsLen != CB_SIZE) {
                        throw new RuntimeException(strings[59] + bindingsLen + strings[61] + CB_SIZE);
                    }
                    offset += 4;
                    byte bindings[] = new byte[bindingsLen];
                    System.arraycopy(checksumBytes, offset, bindings, 0, bindings.length);
                    offset += bindings.length;
                    byte flags[] = new byte[4];
                    System.arraycopy(checksumBytes, offset, flags, 0, flags.length);
                    offset += 4;
                    // Example: with a 40-byte checksum, bytes 0-3 (0x10 0 0 0) read as 16, bytes
                    // 4-19 are the bindings and bytes 20-23 the flags. Because 40 != 24, offset
                    // skips the two option bytes to 26 and reads a two-byte length at 26-27. That
                    // length must equal 40-24-4=12, and bytes 28-39 are copied into sequenceData.
                    // Lengths of 25 to 27 are rejected.
                    if (checksumBytes.length != CKSUM_SIZE_MIN) {
                        if (checksumBytes.length < 28) {
                            throw new RuntimeException(strings[63]);
                        }
                        offset += 2;
                        byte dataLenBytes[] = new byte[2];
                        System.arraycopy(checksumBytes, offset, dataLenBytes, 0, dataLenBytes.length);
                        int dataLen = readIntLE(dataLenBytes, 2);
                        offset += 2;
                        if (dataLen != checksumBytes.length - CKSUM_SIZE_MIN - 4) {
                            throw new RuntimeException(strings[64]);
                        }
                        sequenceData = new byte[dataLen];
                        System.arraycopy(checksumBytes, offset, sequenceData, 0, sequenceData.length);
                    }
                } catch (Exception checksumException) {
                    throw checksumException;
                }
            }
            // subKeyBytes is reset first so a subkey from an earlier invoke cannot reach this map.
            sessionKeyBytes = sessionKey.getBytes();
            subKeyBytes = null;
            if (subKey != null) {
                subKeyBytes = subKey.getBytes();
                debug.out(Debug.OPTS_CAT_CREDENTIAL, strings[44]);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            throw new RuntimeException(exception);
        }
        populateMap(map);
    }

    /**
     * Writes each result that is present, together with a companion entry holding the value's
     * class name. The wrapping flag is always written. sequenceData gets no companion entry.
     * Existing keys in the map are overwritten, and null results are skipped rather than removed.
     */
    private void populateMap(Map<String, Object> map) {
        if (isGssWrapped()) {
            // 1 marks a GSS-wrapped token and 0 a bare AP-REQ.
            Integer integer = new Integer(1);
            map.put(strings[26], integer);
            map.put(strings[31], new String(integer.getClass().getName()));
        } else {
            Integer integer = new Integer(0);
            map.put(strings[26], integer);
            map.put(strings[31], new String(integer.getClass().getName()));
        }
        if (sessionKeyBytes != null) {
            map.put(strings[22], sessionKeyBytes);
            map.put(strings[24], new String(sessionKeyBytes.getClass().getName()));
        }
        if (subKeyBytes != null) {
            map.put(strings[27], subKeyBytes);
            map.put(strings[28], new String(subKeyBytes.getClass().getName()));
        }
        if (sequenceData != null) {
            map.put(strings[30], sequenceData);
        }
        // Null when there is no service key or when building the KerberosKey failed; no entry is
        // written in that case.
        KerberosKey kerberoskey = createKerberosKey();
        if (kerberoskey != null) {
            map.put(strings[19], kerberoskey);
            map.put(strings[21], new String(kerberoskey.getClass().getName()));
        }
        if (sessionKey != null) {
            Integer sessionKeyType = new Integer(getSessionKeyType());
            map.put(strings[23], sessionKeyType);
            map.put(strings[25], new String(sessionKeyType.getClass().getName()));
        }
        if (subKey != null) {
            Integer subKeyType = new Integer(getSubKeyType());
            map.put(strings[29], subKeyType);
            map.put(strings[32], new String(subKeyType.getClass().getName()));
        }
        if (subject != null) {
            map.put(strings[33], subject);
            map.put(strings[20], new String(subject.getClass().getName()));
        }
    }

    /**
     * invoke overwrites this whenever its login or supplied-subject branch runs, so the setter
     * only matters when neither applies.
     */
    public void setUseSubjectCreds(boolean flag) {
        useSubjectCreds = flag;
    }

    private boolean isUseSubjectCredsEnabled() {
        return useSubjectCreds;
    }

    private boolean isGssWrapped() {
        return gssWrapped;
    }

    /**
     * Reads the first four bytes as a little-endian int, with bytes[3] the most significant. For
     * example, {0x10,0,0,0} gives 16 and {0,1,0,0} gives 256. An array shorter than four bytes
     * throws.
     */
    static int readIntLE4(byte bytes[]) {
        int i = 4;
        int value = 0;
        while (--i >= 0) {
            value = value << 8 | bytes[i] & 0xff;
        }
        return value;
    }

    /**
     * Same little-endian read over the first count bytes, capped at four. A negative count returns
     * 0, and a count of 0 also yields 0. For example, {0x0C,0x00} with count 2 gives 12.
     */
    static int readIntLE(byte bytes[], int count) {
        int i = count;
        if (i > 4) {
            i = 4;
        } else if (i < 0) {
            return 0;
        }
        int value = 0;
        while (--i >= 0) {
            value = value << 8 | bytes[i] & 0xff;
        }
        return value;
    }

    /**
     * Wraps the service key as a KerberosKey for the principal formed from the ticket's server
     * name and realm, using key version 0 when the key has none. Any exception is printed and null
     * is returned.
     */
    private KerberosKey createKerberosKey() {
        KerberosKey kerberoskey = null;
        try {
            if (serviceKey != null) {
                Integer keyVersion = serviceKey.getKeyVersionNumber();
                kerberoskey = new KerberosKey(new KerberosPrincipal(serverName + "" + realm), serviceKey.getBytes(), serviceKey.getEType(), keyVersion != null ? keyVersion.intValue() : 0);
            }
            return kerberoskey;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * Reports 0 when no session key has been set.
     */
    private int getSessionKeyType() {
        if (sessionKey != null) {
            return sessionKey.getEType();
        } else {
            return 0;
        }
    }

    /**
     * Reports 0 when the authenticator carried no subkey.
     */
    private int getSubKeyType() {
        if (subKey != null) {
            return subKey.getEType();
        } else {
            return 0;
        }
    }

    /**
     * Runs its checks in a fixed order and throws a GSSException at the first failure. The client
     * in the authenticator must match the ticket's client. The authenticator time must be within
     * clock skew. The ticket's start time, or its auth time when there is no start time, must not
     * lie beyond skew in the future, and its end time must not lie beyond skew in the past. Ticket
     * flag 7 must be clear.
     */
    private void checkAuthenticator(Authenticator apReqAuthenticator, EncTicketPart encticketpart) throws GSSException {
        KerberosTime authenticatorTime = apReqAuthenticator.getTime();
        PrincipalName client = apReqAuthenticator.getClient();
        PrincipalName ticketClient = encticketpart.getClient();
        try {
            // Microseconds are merged into the time so the skew check sees full precision. Missing
            // realms are filled in so both names carry a realm before they are compared.
            authenticatorTime.setMicroSeconds(apReqAuthenticator.getMicroSeconds());
            if (client.getRealm() == null) {
                client.setRealm(apReqAuthenticator.getRealm());
            }
            if (ticketClient.getRealm() == null) {
                ticketClient.setRealm(encticketpart.getClientRealm());
            }
        } catch (KrbException krbexception) {
            I18NException.throwGSSException(11, krbexception.returnCode(), strings[0], new String[]{
                krbexception.toString()
            });
        } catch (Exception exception) {
            I18NException.throwGSSException(11, 0, strings[4], new String[]{
                exception.toString()
            });
        }
        if (!client.equals(ticketClient)) {
            String ticketClientName = null;
            if (ticketClient != null) {
                ticketClientName = ticketClient.toString();
            }
            if (ticketClientName != null) {
                I18NException.throwGSSException(10, 36, strings[6], new String[]{
                    client.toString(), ticketClientName
                });
            } else {
                I18NException.throwGSSException(10, 36, strings[7], new String[]{
                    client.toString()
                });
            }
        }
        if (!authenticatorTime.inClockSkew()) {
            I18NException.throwGSSException(10, 37, strings[3], new Date[]{
                authenticatorTime.toDate()
            });
        }
        KerberosTime startTime = encticketpart.getStartTime();
        if (startTime == null) {
            startTime = encticketpart.getAuthTime();
        }
        // The current time is taken once and used for both the start and end comparisons.
        KerberosTime now = new KerberosTime(true);
        if (startTime.greaterThanWRTClockSkew(now)) {
            I18NException.throwGSSException(10, 33, strings[5], new Date[]{
                startTime.toDate(), now.toDate()
            });
        }
        if (now.greaterThanWRTClockSkew(encticketpart.getEndTime())) {
            I18NException.throwGSSException(10, 32, strings[2], new Date[]{
                now.toDate(), encticketpart.getEndTime().toDate()
            });
        }
        TicketFlags ticketflags = encticketpart.getTicketFlags();
        // A ticket with no flags skips this check.
        if (ticketflags != null && ticketflags.get(7)) {
            I18NException.throwGSSException(10, 33, strings[1]);
        }
    }

    /**
     * Makes a single read call, and any count other than length raises an error. In invoke the
     * stream is a ByteArrayInputStream already checked to hold at least length bytes. A length of
     * 0 returns an empty array.
     */
    private byte[] readFully(InputStream inputstream, int length) throws GSSException {
        byte buffer[] = new byte[length];
        int read = 0;
        try {
            read = inputstream.read(buffer, 0, length);
        } catch (Exception exception) {
            I18NException.throwGSSException(10, 0, strings[39], new String[]{
                exception.toString()
            });
        }
        if (read != length) {
            I18NException.throwGSSException(10, 0, strings[38], new Integer[]{
                new Integer(length), new Integer(read)
            });
        }
        return buffer;
    }

    /**
     * Runs two privileged actions, one for the principal's keys and one for its ticket. With a
     * ticket, it builds ticket-based Credentials and attaches any keys. With keys only, it builds
     * Credentials named after the first key's principal. With neither, it throws a GSSException
     * naming servicePrincipal. Checked exceptions from the actions are rethrown as GSSException.
     */
    private Credentials fetchCredentials(String servicePrincipal) throws GSSException {
        Credentials credentials = null;
        KerberosTicket kerberosticket = null;
        EncryptionKey serviceKeys[] = null;
        KerberosKey kerberosKeys[];
        try {
            kerberosKeys = (KerberosKey[]) AccessController.doPrivileged(new KerberosKeysAction(this, servicePrincipal));
        } catch (PrivilegedActionException privilegedactionexception) {
            throw (GSSException) privilegedactionexception.getException();
        }
        try {
            kerberosticket = (KerberosTicket) AccessController.doPrivileged(new TicketAction(this, servicePrincipal));
        } catch (PrivilegedActionException privilegedactionexception) {
            throw (GSSException) privilegedactionexception.getException();
        }
        if (kerberosticket != null) {
            if (kerberosKeys != null) {
                // Each KerberosKey becomes an EncryptionKey that keeps its bytes, key type and
                // version number.
                serviceKeys = new EncryptionKey[kerberosKeys.length];
                for (int i = 0; i < kerberosKeys.length; i++) {
                    serviceKeys[i] = new EncryptionKey(kerberosKeys[i].getEncoded(), kerberosKeys[i].getKeyType(), new Integer(kerberosKeys[i].getVersionNumber()));
                }
            }
            try {
                credentials = new Credentials(kerberosticket.getEncoded(), kerberosticket.getClient().getName(), kerberosticket.getServer().getName(), kerberosticket.getSessionKey().getEncoded(), kerberosticket.getSessionKeyType(), kerberosticket.getFlags(), kerberosticket.getAuthTime(), kerberosticket.getStartTime(), kerberosticket.getEndTime(), kerberosticket.getRenewTill(), kerberosticket.getClientAddresses());
            } catch (KrbException krbexception) {
                I18NException.throwGSSException(13, 0, strings[34], new String[]{
                    krbexception.toString()
                });
            } catch (Exception exception) {
                I18NException.throwGSSException(13, 0, strings[35], new String[]{
                    exception.toString()
                });
            }
            if (credentials != null && serviceKeys != null) {
                try {
                    credentials.setServiceKeys(serviceKeys);
                } catch (Exception exception) {
                    I18NException.throwGSSException(11, 0, strings[37], new String[]{
                        exception.toString()
                    });
                }
            }
        } else if (kerberosKeys != null) {
            EncryptionKey keytabKeys[] = new EncryptionKey[kerberosKeys.length];
            for (int j = 0; j < kerberosKeys.length; j++) {
                keytabKeys[j] = new EncryptionKey(kerberosKeys[j].getEncoded(), kerberosKeys[j].getKeyType(), new Integer(kerberosKeys[j].getVersionNumber()));
            }
            try {
                credentials = new Credentials(kerberosKeys[0].getPrincipal().getName(), keytabKeys);
            } catch (KrbException krbexception) {
                I18NException.throwGSSException(13, 0, strings[34], new String[]{
                    krbexception.toString()
                });
            }
        }
        if (credentials == null) {
            I18NException.throwGSSException(13, 0, strings[36], new String[]{
                servicePrincipal
            });
        }
        return credentials;
    }

    /**
     * Static accessors give other classes in the package, which receive this instance, access to
     * its private subject, flag and debug object.
     */
    static Subject getSubject(KerberosTokenConsumer krbtokenconsumer) {
        return krbtokenconsumer.subject;
    }

    static boolean isUseSubjectCreds(KerberosTokenConsumer krbtokenconsumer) {
        return krbtokenconsumer.useSubjectCreds;
    }

    static Subject setSubject(KerberosTokenConsumer krbtokenconsumer, Subject newSubject) {
        return krbtokenconsumer.subject = newSubject;
    }

    static Debug getDebug(KerberosTokenConsumer krbtokenconsumer) {
        return krbtokenconsumer.debug;
    }

    /**
     * Returns the string's chars. A one-char string has that char XORed with 8, while longer
     * strings are returned unchanged.
     */
    private static char[] decodeChars(String s) {
        char chars[] = s.toCharArray();
        if (chars.length < 2) {
            if (chars.length == 0) {
                return chars;
            }
            chars[0] ^= 8;
        }
        return chars;
    }

    /**
     * XORs each char in place with a key taken from its position mod 5, cycling 24, 33, 7, 119, 8,
     * then interns the result. Applying the same XOR again restores the input. A one-char string
     * ends up XORed with 8 in decodeChars and 24 here, which gives 16 overall.
     */
    private static String decodeString(char chars[]) {
        int i = 0;
        while (i < chars.length) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 24;
                    break;

                case 1:
                    key = 33;
                    break;

                case 2:
                    key = 7;
                    break;

                case 3:
                    key = 119;
                    break;

                default:
                    key = 8;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        }
        return (new String(chars)).intern();
    }

    static {
        // Fills a local 68-entry table and publishes it to strings only once every entry is set.
        // MECH_TYPE_KRB5 is built from the last entry; if the Oid constructor throws, the error is
        // logged and the field stays null.
        String values[] = new String[68];
        sessionTag = decodeString(decodeChars(""));
        values[0] = decodeString(decodeChars(""));
        values[1] = decodeString(decodeChars(""));
        values[2] = decodeString(decodeChars(""));
        values[3] = decodeString(decodeChars(""));
        values[4] = decodeString(decodeChars(""));
        values[5] = decodeString(decodeChars(""));
        values[6] = decodeString(decodeChars(""));
        values[7] = decodeString(decodeChars(""));
        values[8] = decodeString(decodeChars(""));
        values[9] = decodeString(decodeChars(""));
        values[10] = decodeString(decodeChars(""));
        values[11] = decodeString(decodeChars(""));
        values[12] = decodeString(decodeChars(""));
        values[13] = decodeString(decodeChars(""));
        values[14] = decodeString(decodeChars(""));
        values[15] = decodeString(decodeChars(""));
        values[16] = decodeString(decodeChars(""));
        values[17] = decodeString(decodeChars(""));
        values[18] = decodeString(decodeChars(""));
        values[19] = decodeString(decodeChars(""));
        values[20] = decodeString(decodeChars(""));
        values[21] = decodeString(decodeChars(""));
        values[22] = decodeString(decodeChars(""));
        values[23] = decodeString(decodeChars(""));
        values[24] = decodeString(decodeChars(""));
        values[25] = decodeString(decodeChars(""));
        values[26] = decodeString(decodeChars(""));
        values[27] = decodeString(decodeChars(""));
        values[28] = decodeString(decodeChars(""));
        values[29] = decodeString(decodeChars(""));
        values[30] = decodeString(decodeChars(""));
        values[31] = decodeString(decodeChars(""));
        values[32] = decodeString(decodeChars(""));
        values[33] = decodeString(decodeChars(""));
        values[34] = decodeString(decodeChars(""));
        values[35] = decodeString(decodeChars(""));
        values[36] = decodeString(decodeChars(""));
        values[37] = decodeString(decodeChars(""));
        values[38] = decodeString(decodeChars(""));
        values[39] = decodeString(decodeChars(""));
        values[40] = decodeString(decodeChars(""));
        values[41] = decodeString(decodeChars(""));
        values[42] = decodeString(decodeChars(""));
        values[43] = decodeString(decodeChars(""));
        values[44] = decodeString(decodeChars(""));
        values[45] = decodeString(decodeChars(""));
        values[46] = decodeString(decodeChars(""));
        values[47] = decodeString(decodeChars(""));
        values[48] = decodeString(decodeChars(""));
        values[49] = decodeString(decodeChars(""));
        values[50] = decodeString(decodeChars(""));
        values[51] = decodeString(decodeChars(""));
        values[52] = decodeString(decodeChars(""));
        values[53] = decodeString(decodeChars(""));
        values[54] = decodeString(decodeChars(""));
        values[55] = decodeString(decodeChars(""));
        values[56] = decodeString(decodeChars(""));
        values[57] = decodeString(decodeChars(""));
        values[58] = decodeString(decodeChars(""));
        values[59] = decodeString(decodeChars(""));
        values[60] = decodeString(decodeChars(""));
        values[61] = decodeString(decodeChars(""));
        values[62] = decodeString(decodeChars(""));
        values[63] = decodeString(decodeChars(""));
        values[64] = decodeString(decodeChars(""));
        values[65] = decodeString(decodeChars(""));
        values[66] = decodeString(decodeChars(""));
        values[67] = decodeString(decodeChars(""));
        strings = values;
        try {
            MECH_TYPE_KRB5 = new Oid(strings[67]);
        } catch (Exception exception) {
            (new Debug()).out(Debug.OPTS_CAT_CREDENTIAL, decodeString(decodeChars("")) + exception);
        }
    }
}
