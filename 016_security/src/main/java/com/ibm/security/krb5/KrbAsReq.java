/*
 * Builds a Kerberos AS request for a client principal, optionally with an encrypted-timestamp
 * pre-authentication entry, and encodes it into the inherited encodedRequest. After a send, it
 * turns the stored reply into a KrbAsRep. One group of constructors takes keys or a password plus
 * pre-auth hints, which updatePA stores in fields for buildRequest to read. The other group takes
 * a password or key plus the PAData list from the KDC, which buildRequestFromPassword answers
 * entry by entry. Both builders reject the same option bits and hand off to createAsReq, and a
 * static initializer fills the charset and the debug message table.
 */
package com.ibm.security.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.internal.ASReq;
import com.ibm.security.krb5.internal.Config;
import com.ibm.security.krb5.internal.ETypeInfo;
import com.ibm.security.krb5.internal.KDCReqBody;
import com.ibm.security.krb5.internal.KerberosTime;
import com.ibm.security.krb5.internal.KrbApErrException;
import com.ibm.security.krb5.internal.PAData;
import com.ibm.security.krb5.internal.PAEncTSEnc;
import com.ibm.security.krb5.internal.PAEtypeInfo2;
import com.ibm.security.krb5.internal.RealmException;
import com.ibm.security.krb5.internal.Ticket;
import com.ibm.security.krb5.internal.crypto.EncryptionType;
import com.ibm.security.krb5.internal.crypto.Nonce;
import com.ibm.security.util.DerValue;

import java.io.IOException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;

public class KrbAsReq extends KdcRequest {

   /**
    * Shared by the short constructors, so every request they build starts from the same KDCOptions
    * instance.
    */
   private static KDCOptions defaultOptions = new KDCOptions();
   private PrincipalName principal = null;
   private ASReq asReq = null;
   /**
    * Decodes salt bytes into strings; it is set once in the static initializer.
    */
   private static final Charset charset;
   private boolean paDataPresent = false;
   /**
    * Set only by updatePA; buildRequest uses it to decide whether paEType picks the single
    * requested etype.
    */
   private boolean paInfoSet = false;
   /**
    * Zero means no etype hint was given, and buildRequest then falls back to the configured
    * defaults.
    */
   private int paEType = 0;
   private byte[] paSalt = null;
   private byte[] paS2kParams = null;
   /**
    * Debug and error texts indexed by position, filled by the static initializer.
    */
   private static String[] messages;


   /**
    * Uses no key, default options and pre-auth enabled; with no key, buildRequestFromPassword
    * produces no timestamp entry.
    */
   public KrbAsReq(PrincipalName principalName) throws KrbException, IOException {
      this((EncryptionKey)null, defaultOptions, principalName, null, null, null, null, null, null, null, true, null);
   }

   public KrbAsReq(PrincipalName principalName, EncryptionKey key, boolean usePreauth, PAData[] paData) throws KrbException, IOException {
      this(key, defaultOptions, principalName, null, null, null, null, null, null, null, usePreauth, paData);
   }

   public KrbAsReq(PrincipalName principalName, StringBuffer password, boolean usePreauth, PAData[] paData) throws KrbException, IOException {
      this(password, defaultOptions, principalName, null, null, null, null, null, null, null, usePreauth, paData);
   }

   /**
    * updatePA must run before buildRequest, because it can overwrite the principal's salt and set
    * the etype that selects the key.
    */
   public KrbAsReq(EncryptionKey[] keys, boolean updatePreauth, int etype, byte[] salt, byte[] s2kParams, KDCOptions options, PrincipalName cname, PrincipalName sname, KerberosTime from, KerberosTime till, KerberosTime rtime, int[] etypes, HostAddresses addresses, Ticket[] additionalTickets) throws KrbException, IOException {
      if(updatePreauth) {
         this.updatePA(etype, salt, s2kParams, cname);
         Krb5Debug debug = new Krb5Debug(messages[2] + Thread.currentThread().getName() + messages[5]);
         debug.out(Krb5Debug.AS, messages[7] + cname.getSalt());
      }

      this.buildRequest(keys, options, cname, sname, from, till, rtime, etypes, addresses, additionalTickets);
   }

   /**
    * updatePA runs first so cname.getSalt() already holds any KDC-supplied salt when keys are
    * derived. When updatePreauth is false, paEType stays 0 and paS2kParams stays null, so
    * acquireSecretKeys gets no hints.
    */
   public KrbAsReq(String password, boolean updatePreauth, int etype, byte[] salt, byte[] s2kParams, KDCOptions options, PrincipalName cname, PrincipalName sname, KerberosTime from, KerberosTime till, KerberosTime rtime, int[] etypes, HostAddresses addresses, Ticket[] additionalTickets) throws KrbException, IOException {
      EncryptionKey[] keys = null;
      if(updatePreauth) {
         this.updatePA(etype, salt, s2kParams, cname);
      }

      // A null password leaves keys null, so buildRequest finds no key and adds no timestamp
      // entry.
      if(password != null) {
         keys = EncryptionKey.acquireSecretKeys(password, cname.getSalt(), updatePreauth, this.paEType, this.paS2kParams);
      }

      this.buildRequest(keys, options, cname, sname, from, till, rtime, etypes, addresses, additionalTickets);
   }

   /**
    * A key is derived only from a non-blank password, salted with the principal's current salt.
    * That key is created here, so it is destroyed in the finally block even when building throws.
    */
   public KrbAsReq(StringBuffer password, KDCOptions options, PrincipalName cname, PrincipalName sname, KerberosTime from, KerberosTime till, KerberosTime rtime, int[] etypes, HostAddresses addresses, Ticket[] additionalTickets, boolean usePreauth, PAData[] paData) throws KrbException, IOException {
      EncryptionKey key = null;
      if(password != null && !"".equals(password.toString().trim())) {
         key = new EncryptionKey(new String(password), cname.getSalt());
      }

      Krb5Debug debug = new Krb5Debug(messages[2] + Thread.currentThread().getName() + messages[5]);
      debug.out(Krb5Debug.AS, messages[7] + cname.getSalt());

      try {
         this.buildRequestFromPassword(password, key, options, cname, sname, from, till, rtime, etypes, addresses, additionalTickets, usePreauth, paData);
      } finally {
         if(key != null) {
            key.destroy();
         }

      }

   }

   /**
    * The caller owns this key, so it is not destroyed here.
    */
   public KrbAsReq(EncryptionKey key, KDCOptions options, PrincipalName cname, PrincipalName sname, KerberosTime from, KerberosTime till, KerberosTime rtime, int[] etypes, HostAddresses addresses, Ticket[] additionalTickets, boolean usePreauth, PAData[] paData) throws KrbException, IOException {
      this.buildRequestFromPassword(null, key, options, cname, sname, from, till, rtime, etypes, addresses, additionalTickets, usePreauth, paData);
   }

   /**
    * No password and no key, so any pre-auth entry that needs a key is left out of the request.
    */
   KrbAsReq(KDCOptions options, PrincipalName cname, PrincipalName sname, KerberosTime from, KerberosTime till, KerberosTime rtime, int[] etypes, HostAddresses addresses, Ticket[] additionalTickets, boolean usePreauth, PAData[] paData) throws KrbException, IOException {
      this.buildRequestFromPassword(null, null, options, cname, sname, from, till, rtime, etypes, addresses, additionalTickets, usePreauth, paData);
   }

   /**
    * Records the KDC's pre-auth hints for buildRequest and the password constructor. A non-empty
    * salt is decoded with charset and set on the principal, so later getSalt calls return it. A
    * null or empty salt leaves the principal's salt unchanged. Setting paDataPresent is what makes
    * buildRequest attach an encrypted timestamp.
    */
   public void updatePA(int etype, byte[] salt, byte[] s2kParams, PrincipalName principalName) {
      this.paInfoSet = true;
      this.paEType = etype;
      this.paSalt = salt;
      this.paS2kParams = s2kParams;
      if(salt != null && salt.length > 0) {
         principalName.setSalt(new String(salt, charset));
      }

      this.paDataPresent = true;
   }

   /**
    * Builds the request from a key array. It chooses the etype, optionally encrypts a timestamp,
    * and stores both the ASReq and its encoding.
    */
   private void buildRequest(EncryptionKey[] keys, KDCOptions options, PrincipalName cname, PrincipalName sname, KerberosTime from, KerberosTime till, KerberosTime rtime, int[] etypes, HostAddresses addresses, Ticket[] additionalTickets) throws KrbException, IOException {
      Krb5Debug debug = new Krb5Debug(messages[2] + Thread.currentThread().getName() + messages[5]);
      // Any of option bits 2, 4, 28, 30 or 31 aborts with KrbException(101) after logging which
      // ones were set.
      if(options.get(2) || options.get(4) || options.get(28) || options.get(30) || options.get(31)) {
         debug.out(Krb5Debug.AS, messages[11] + (options.get(2)?messages[13]:"") + (options.get(4)?messages[15]:"") + (options.get(28)?messages[16]:"") + (options.get(30)?messages[17]:"") + (options.get(31)?messages[18]:""));

         throw new KrbException(101);
      } else {
         // from is kept only when bit 6 is set. With bit 6 clear, a supplied from becomes null and
         // is left out of the body.
         if(!options.get(6) && from != null) {
            from = null;
         }

         // Likewise rtime survives only when bit 8 is set.
         if(!options.get(8) && rtime != null) {
            rtime = null;
         }

         this.principal = cname;
         EncryptionKey key;
         int[] requestedEtypes;
         // With a hint such as paEType 18, only etype 18 is requested and the key for 18 is looked
         // up in keys. Without a hint, the default list is used and the key matching its first
         // entry is chosen.
         if(this.paInfoSet && this.paEType != 0) {
            debug.out(Krb5Debug.AS, messages[14] + this.paEType);

            key = EncryptionKey.findKey(this.paEType, keys);
            requestedEtypes = new int[1];
            requestedEtypes[0] = this.paEType;
         } else {
            requestedEtypes = EncryptionType.getDefaults(messages[9], keys);
            key = EncryptionKey.findKey(requestedEtypes[0], keys);
         }

         PAData[] paData = null;
         // If findKey returned null, no pre-auth entry is added even though paDataPresent is set,
         // and the request goes out unauthenticated.
         if(this.paDataPresent) {
            debug.out(Krb5Debug.AS, messages[10]);

            byte[] timestamp = (new PAEncTSEnc()).asn1Encode();
            if(key != null) {
               // The encoded timestamp is encrypted with key usage 1 and wrapped as a type 2
               // PAData entry.
               EncryptedData encrypted = new EncryptedData(key, timestamp, 1);
               paData = new PAData[1];
               paData[0] = new PAData(2, encrypted.asn1Encode());
            }
         }

         debug.out(Krb5Debug.AS, messages[12]);

         // Caller-supplied etypes take precedence; the etypes chosen above only fill in when none
         // were given.
         if(etypes == null) {
            etypes = requestedEtypes;
         }

         this.asReq = this.createAsReq(paData, options, cname, cname.getRealm(), sname, from, till, rtime, etypes, addresses, additionalTickets);
         // encodedRequest is what the inherited send transmits, so it must be set before send is
         // called.
         this.encodedRequest = this.asReq.asn1Encode();
      }
   }

   /**
    * Applies the same option checks as buildRequest, then builds pre-auth data from either the key
    * alone or from the KDC's PAData hints.
    */
   private void buildRequestFromPassword(StringBuffer password, EncryptionKey key, KDCOptions options, PrincipalName cname, PrincipalName sname, KerberosTime from, KerberosTime till, KerberosTime rtime, int[] etypes, HostAddresses addresses, Ticket[] additionalTickets, boolean usePreauth, PAData[] paData) throws KrbException, IOException {
      Krb5Debug debug = new Krb5Debug(messages[2] + Thread.currentThread().getName() + messages[5]);
      if(options.get(2) || options.get(4) || options.get(28) || options.get(30) || options.get(31)) {
         debug.out(Krb5Debug.AS, messages[11] + (options.get(2)?messages[13]:"") + (options.get(4)?messages[15]:"") + (options.get(28)?messages[19]:"") + (options.get(30)?messages[17]:"") + (options.get(31)?messages[20]:""));

         throw new KrbException(101);
      } else {
         if(!options.get(6) && from != null) {
            from = null;
         }

         if(!options.get(8) && rtime != null) {
            rtime = null;
         }

         this.principal = cname;
         PAData[] requestPaData = null;
         // With usePreauth false, no PAData is sent at all, whatever paData holds.
         if(usePreauth) {
            EncryptedData encrypted;
            // Without KDC hints, a single timestamp entry is built from key, and only when a key
            // exists.
            if(paData == null) {
               byte[] timestamp = (new PAEncTSEnc()).asn1Encode();
               if(key != null) {
                  // Every etype branch encrypts the timestamp under key with key usage 1.
                  if(EncryptedData.isDesEncType(key.getEType())) {
                     encrypted = new EncryptedData(key, timestamp, 1);
                  } else if(EncryptedData.isAES128EncType(key.getEType())) {
                     encrypted = new EncryptedData(key, timestamp, 1);
                  } else if(EncryptedData.isAES256EncType(key.getEType())) {
                     encrypted = new EncryptedData(key, timestamp, 1);
                  } else {
                     encrypted = new EncryptedData(key, timestamp, 1);
                  }

                  requestPaData = new PAData[1];
                  requestPaData[0] = new PAData(2, encrypted.asn1Encode());
               }
            } else {
               // The output array has one slot per KDC hint. Slots whose conditions fail stay
               // null, so three hints of which one is skipped still yield an array of length
               // three.
               requestPaData = new PAData[paData.length];

               for(int index = 0; index < paData.length; ++index) {
                  byte[] timestamp;
                  EncryptionKey saltedKey;
                  switch(paData[index].getType()) {
                  // A type 2 hint is answered with a timestamp under the supplied key.
                  case 2:
                     timestamp = (new PAEncTSEnc()).asn1Encode();
                     if(key != null) {
                        if(EncryptedData.isDesEncType(key.getEType())) {
                           encrypted = new EncryptedData(key, timestamp, 1);
                        } else if(EncryptedData.isAES128EncType(key.getEType())) {
                           encrypted = new EncryptedData(key, timestamp, 1);
                        } else if(EncryptedData.isAES256EncType(key.getEType())) {
                           encrypted = new EncryptedData(key, timestamp, 1);
                        } else {
                           encrypted = new EncryptedData(key, timestamp, 1);
                        }

                        requestPaData[index] = new PAData(2, encrypted.asn1Encode());
                     }
                     break;
                  case 3:
                     // A type 3 hint is handled only with both a password and a key. Its raw value
                     // is the salt, and the key is re-derived with the same etype as key.
                     if(password != null && key != null) {
                        String passwordText = new String(password);
                        timestamp = (new PAEncTSEnc()).asn1Encode();
                        charset.newEncoder().onMalformedInput(CodingErrorAction.REPLACE).onUnmappableCharacter(CodingErrorAction.REPLACE);
                        try {
                           byte[] value = paData[index].getValue();
                           String salt = null;
                           if(value != null) {
                              salt = new String(value, charset);
                           }

                           saltedKey = new EncryptionKey(passwordText, salt, key.getEType());
                        } catch (Exception e) {
                           e.printStackTrace();
                           throw new KrbException(24);
                        }

                        // For this hint, a DES salted key is used, AES-128 and AES-256 keys abort
                        // with KrbException(24), and other etypes fall back to the original key.
                        if(EncryptedData.isDesEncType(saltedKey.getEType())) {
                           encrypted = new EncryptedData(saltedKey, timestamp, 1);
                        } else if(EncryptedData.isAES128EncType(saltedKey.getEType())) {
                           throw new KrbException(24);
                        } else if(EncryptedData.isAES256EncType(saltedKey.getEType())) {
                           throw new KrbException(24);
                        } else {
                           encrypted = new EncryptedData(key, timestamp, 1);
                        }

                        requestPaData[index] = new PAData(2, encrypted.asn1Encode());
                     }
                     break;
                  case 11:
                     if(password != null) {
                        String passwordText = new String(password);
                        timestamp = (new PAEncTSEnc()).asn1Encode();
                        try {
                           // The value is parsed as DER, and the first element of its contents is
                           // read as an ETypeInfo holding the etype and an optional salt.
                           DerValue derValue = (new DerValue(paData[index].getValue())).getData().getDerValue();
                           ETypeInfo info = new ETypeInfo(derValue);
                           String salt = null;
                           if(info.getSalt() != null) {
                              salt = new String(info.getSalt());
                           }

                           // The key is derived from the password using the etype and salt the KDC
                           // named, not the etype of the supplied key.
                           saltedKey = new EncryptionKey(passwordText, salt, info.getEType());
                        } catch (Exception e) {
                           e.printStackTrace();
                           throw new KrbException(24);
                        }

                        // As with type 3, AES etypes abort with KrbException(24) here; DES and
                        // other etypes use the salted key.
                        if(EncryptedData.isDesEncType(saltedKey.getEType())) {
                           encrypted = new EncryptedData(saltedKey, timestamp, 1);
                        } else if(EncryptedData.isAES128EncType(saltedKey.getEType())) {
                           throw new KrbException(24);
                        } else if(EncryptedData.isAES256EncType(saltedKey.getEType())) {
                           throw new KrbException(24);
                        } else {
                           encrypted = new EncryptedData(saltedKey, timestamp, 1);
                        }

                        requestPaData[index] = new PAData(2, encrypted.asn1Encode());
                     }
                     break;
                  case 19:
                     if(password != null) {
                        String passwordText = new String(password);
                        timestamp = (new PAEncTSEnc()).asn1Encode();
                        try {
                           // The whole value is parsed as a PAEtypeInfo2, whose salt, etype and
                           // s2k parameters all feed key derivation.
                           DerValue derValue = new DerValue(paData[index].getValue());
                           PAEtypeInfo2 info = new PAEtypeInfo2(derValue);
                           saltedKey = new EncryptionKey(passwordText, info.getSalt(), info.getEtype(), info.s2kparams());
                        } catch (Exception e) {
                           e.printStackTrace();
                           throw new KrbException(24);
                        }

                        // Only AES-128 and AES-256 are accepted for this hint; any other etype
                        // aborts with KrbException(24).
                        if(EncryptedData.isAES128EncType(saltedKey.getEType())) {
                           encrypted = new EncryptedData(saltedKey, timestamp, 1);
                        } else if(EncryptedData.isAES256EncType(saltedKey.getEType())) {
                           encrypted = new EncryptedData(saltedKey, timestamp, 1);
                        } else {
                           throw new KrbException(24);
                        }

                        requestPaData[index] = new PAData(2, encrypted.asn1Encode());
                     }
                     break;
                  default:
                     // An unrecognized hint type stops the build with KrbException(24) rather than
                     // being skipped.
                     throw new KrbException(24);
                  }
               }
            }
         }

         if(Krb5Debug.on(Krb5Debug.AS)) {
            debug.out(Krb5Debug.AS, messages[12]);
         }

         this.asReq = this.createAsReq(requestPaData, options, cname, cname.getRealm(), sname, from, till, rtime, etypes, addresses, additionalTickets);
         this.encodedRequest = this.asReq.asn1Encode();
      }
   }

   /**
    * Retries the stored reply with a key for each default etype in order, and returns the first
    * reply that decodes without a KrbException. The password is passed to
    * I18NException.throwIllegalArgumentException when it is null or blank. If the etypes are A, B
    * and C and only C succeeds, the errors from A and B are discarded. When every etype fails, the
    * last error is thrown, and an empty etype list gives null.
    */
   public KrbAsRep getReply(StringBuffer password) throws KrbException, IOException {
      if(password == null || "".equals(password.toString().trim())) {
         I18NException.throwIllegalArgumentException(messages[0]);
      }

      KrbAsRep reply = null;
      KrbException lastError = null;
      int[] etypes = this.getDefaultEtypes();
      EncryptionKey key = null;
      int index = 0;

      while(index < etypes.length) {
         try {
            key = new EncryptionKey(new String(password), this.principal.getSalt(), etypes[index]);
            reply = this.getReply(key, new String(password));
            break;
         } catch (KrbException e) {
            lastError = e;
         } finally {
            // Each derived key is destroyed after its attempt, so no key outlives the loop.
            if(key != null) {
               key.destroy();
            }

         }

         ++index;
      }

      if(reply != null) {
         return reply;
      } else if(lastError != null) {
         throw lastError;
      } else {
         return null;
      }
   }

   /**
    * Targets the principal's realm, or passes null when no request has been built yet.
    */
   public String send() throws IOException, KrbException {
      String realm = null;
      if(this.principal != null) {
         realm = this.principal.getRealmString();
      }

      return this.send(realm);
   }

   /**
    * Decryption and validation happen in the KrbAsRep constructor, using the reply bytes held by
    * the base class.
    */
   public KrbAsRep getReply(EncryptionKey key, String password) throws KrbException, IOException {
      return new KrbAsRep(this.encodedReply, key, this, password);
   }

   /**
    * Fills gaps before building the body. A missing sname becomes a principal built from a message
    * prefix and the realm, with name type 0. A missing till becomes a new KerberosTime, and
    * missing etypes come from getDefaultEtypes. Each call draws a fresh value from Nonce.value().
    */
   ASReq createAsReq(PAData[] paData, KDCOptions options, PrincipalName cname, Realm realm, PrincipalName sname, KerberosTime from, KerberosTime till, KerberosTime rtime, int[] etypes, HostAddresses addresses, Ticket[] additionalTickets) throws Asn1Exception, KrbApErrException, RealmException, UnknownHostException, IOException {
      if(Krb5Debug.on(Krb5Debug.AS)) {
         Krb5Debug debug = new Krb5Debug(messages[2] + Thread.currentThread().getName() + messages[5]);
         debug.out(Krb5Debug.AS, messages[3]);
      }

      if(sname == null) {
         sname = new PrincipalName(messages[6] + realm.toString(), 0);
      }

      if(till == null) {
         till = new KerberosTime();
      }

      int[] requestedEtypes;
      if(etypes == null) {
         requestedEtypes = this.getDefaultEtypes();
      } else {
         requestedEtypes = etypes;
      }

      if(Krb5Debug.on(Krb5Debug.AS) && requestedEtypes != null) {
         StringBuffer text = new StringBuffer(messages[4]);
         Krb5Debug debug = new Krb5Debug(messages[2] + Thread.currentThread().getName() + messages[5]);

         // The debug line numbers etypes from 1, so the first entry appears as 1 followed by its
         // name.
         for(int index = 0; index < requestedEtypes.length; ++index) {
            text.append("" + (index + 1) + messages[1] + EncryptedData.encTypeToString(requestedEtypes[index]));
         }

         debug.out(Krb5Debug.AS, text.toString());
      }

      KDCReqBody body = new KDCReqBody(options, cname, realm, sname, from, till, rtime, Nonce.value(), requestedEtypes, addresses, null, additionalTickets);
      return new ASReq(paData, body);
   }

   ASReq getAsReq() {
      return this.asReq;
   }

   /**
    * Reads the configured default etype list. A KrbException from the configuration is logged when
    * exception debugging is on, and the built-in defaults are used whenever no list was obtained.
    */
   private int[] getDefaultEtypes() {
      int[] etypes = null;

      try {
         etypes = Config.getInstance().defaultEtype(messages[9]);
      } catch (KrbException e) {
         if(Krb5Debug.on(Krb5Debug.EXCEPTION)) {
            Krb5Debug debug = new Krb5Debug(messages[2] + Thread.currentThread().getName() + messages[5]);
            debug.out(Krb5Debug.AS, messages[8] + e.getMessage());
         }
      }

      if(etypes == null) {
         etypes = EncryptionType.getBuiltInDefaults();
      }

      return etypes;
   }

   // a one-character string gets an extra mask on its only character
   private static char[] xorChars(String value) {
      char[] chars = value.toCharArray();

      do {
         if(chars.length != 1) {
            return chars;
         }
      } while(chars.length == 0);

      chars[0] = (char)(chars[0] ^ 73);
      return chars;
   }

   /**
    * XORs each character with one of five masks chosen by its index modulo 5. For example, index 7
    * gives 7 % 5 = 2 and so uses mask 2. The array is modified in place, and the resulting string
    * is interned.
    */
   private static String decodeString(char[] chars) {
      int length = chars.length;
      int index = 0;

      while(index < length) {
         int mask;
         switch(index % 5) {
         case 0:
            mask = 102;
            break;
         case 1:
            mask = 65;
            break;
         case 2:
            mask = 2;
            break;
         case 3:
            mask = 95;
            break;
         default:
            mask = 73;
         }

         chars[index] = (char)(chars[index] ^ mask);
         ++index;
      }

      return (new String(chars)).intern();
   }

   static {
      // The charset and message table are both produced by xorChars followed by decodeString when
      // the class is first initialized.
      charset = Charset.forName(decodeString(xorChars("")));
      messages = new String[]{decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")), decodeString(xorChars("")),
            decodeString(xorChars("")), decodeString(xorChars("")),
            decodeString(xorChars("")), decodeString(xorChars(""))};
   }
}
