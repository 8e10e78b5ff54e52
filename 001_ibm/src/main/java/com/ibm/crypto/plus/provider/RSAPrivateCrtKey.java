/*
 * Represents an RSA private key in CRT form, holding the modulus, both exponents, both primes, the
 * two prime exponents and the CRT coefficient alongside a PrivateKeyInfo encoding. Three
 * constructors fill the same state from different inputs: separate components are DER-encoded into
 * the inner key bytes, an encoded key is handed to the inherited decode, or a native RSAKey
 * supplies private key bytes that parseKeyBits splits into components. Each successful path ends
 * with rsaKey set to a native key that getRsaKey returns to other provider code. After destroy,
 * the component getters, getAlgorithm, getFormat, getEncoded and writeReplace throw
 * IllegalStateException through checkNotDestroyed.
 */
package com.ibm.crypto.plus.provider;

import com.ibm.crypto.plus.provider.icc.RSAKey;
import com.ibm.security.pkcs8.PrivateKeyInfo;
import com.ibm.security.util.DerOutputStream;
import com.ibm.security.util.DerValue;
import com.ibm.security.x509.AlgIdRSA;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.KeyRep;
import java.util.Arrays;

import javax.security.auth.DestroyFailedException;
import javax.security.auth.Destroyable;

final class RSAPrivateCrtKey extends PrivateKeyInfo implements java.security.interfaces.RSAPrivateCrtKey,
		Serializable, Destroyable {

	private static final long serialVersionUID = -4315189411360884318L;

	/**
	 * Kept from construction and passed on to RSAKeyFactory.a and, through provider.a(), to
	 * RSAKey.createPrivateKey.
	 */
	private IBMJCEPlusProvider provider = null;

	private BigInteger modulus;

	private BigInteger publicExponent;

	private BigInteger privateExponent;

	private BigInteger primeP;

	private BigInteger primeQ;

	private BigInteger primeExponentP;

	private BigInteger primeExponentQ;

	private BigInteger crtCoefficient;
	
	/**
	 * Transient like rsaKey; serialization goes through writeReplace, so neither field is written
	 * by default serialization.
	 */
	private transient boolean destroyed = false;
	
	private transient RSAKey rsaKey = null;


	/**
	 * All eight components are required; the RSAPrivateKey sequence is built from them before the
	 * native key is created.
	 */
	public RSAPrivateCrtKey(IBMJCEPlusProvider provider, BigInteger modulus,
			BigInteger publicExponent, BigInteger privateExponent,
			BigInteger primeP, BigInteger primeQ, BigInteger primeExponentP,
			BigInteger primeExponentQ, BigInteger crtCoeff)
			throws InvalidKeyException {
		algid = new AlgIdRSA();

		this.provider = provider;

		this.modulus = modulus;
		this.publicExponent = publicExponent;
		this.privateExponent = privateExponent;
		this.primeP = primeP;
		this.primeQ = primeQ;
		this.primeExponentP = primeExponentP;
		this.primeExponentQ = primeExponentQ;
		this.crtCoefficient = crtCoeff;

		// A null in any component skips encoding and throws InvalidKeyException with strings[0].
		if ((modulus != null) && (publicExponent != null)
				&& (privateExponent != null) && (primeP != null)
				&& (primeQ != null) && (primeExponentP != null)
				&& (primeExponentQ != null) && (crtCoeff != null))
		{
			RSAKeyFactory.a(this.provider, modulus.bitLength(), publicExponent);

			try {
				// The inner key bytes must be set before encode() runs so the inherited encoding
				// is built from them.
				key = encodeKey(modulus, publicExponent, privateExponent, primeP,
                        primeQ, primeExponentP, primeExponentQ, crtCoeff);
                encode();
            }
			catch (IOException e) 
			{
				// The message is strings[1] with the IOException's own message appended.
				throw new InvalidKeyException(strings[1]+ e.getMessage());
			}			
		} else
			throw new InvalidKeyException(strings[0]);

		try {
			// The native key is built from the inner RSAPrivateKey bytes in key, not from the full
			// outer encoding.
			rsaKey = RSAKey.createPrivateKey(provider.a(), key);
		} catch (Exception exception) {
			// Any failure here, checked or unchecked, becomes an InvalidKeyException.
			InvalidKeyException ike = new InvalidKeyException(strings[2]);
			provider.a(ike, exception);
			throw ike;
		}
	}

	public RSAPrivateCrtKey(IBMJCEPlusProvider provider, byte encodedkey[]) throws InvalidKeyException {
		this.provider = provider;
				
		try {
			decode(encodedkey);
		} catch (IOException e)
		{
			throw new InvalidKeyException(strings[8]+e.getMessage());
		}		

		// Runs after decode, so the bit length and public exponent checked come from the parsed
		// encoding.
		RSAKeyFactory.a(provider, modulus.bitLength(), publicExponent);
				
		try {
			rsaKey = RSAKey.createPrivateKey(provider.a(), key);
		}
		catch (Exception e) 
		{
			InvalidKeyException ike = new InvalidKeyException(strings[9]);
			provider.a(ike, e);
			throw ike;
		}
	}
	
	/**
	 * Adopts an existing native key rather than creating one; every failure, including a parse
	 * error, is rethrown as InvalidKeyException with strings[7].
	 */
	public RSAPrivateCrtKey(IBMJCEPlusProvider provider, RSAKey rsakey) throws Exception {
		this.provider = provider;
		try {
			algid = new AlgIdRSA();
			key = rsakey.getPrivateKeyBytes();
		    // Assigned before parsing, so this object shares the caller's native key instead of
		    // creating a second one.
		    rsaKey = rsakey;
		    
		    parseKeyBits();
		}
		catch(Exception e) {
			InvalidKeyException ike = new InvalidKeyException(strings[7]);
			provider.a(ike, e);
			throw ike;			
		}		
	}

	@Override
	public String getAlgorithm() {
		checkNotDestroyed();
		return super.getAlgorithm();
	}

	@Override
	public String getFormat() {
		checkNotDestroyed();
		return super.getFormat();
	}

	@Override
	public byte[] getEncoded() {
		checkNotDestroyed();
		return super.getEncoded();
	}
	
	/**
	 * No destroyed check here; after destroy this returns null.
	 */
	RSAKey getRsaKey() {
		return rsaKey;
	}
	
    /**
     * Reads the DER sequence in key: a version integer that must be 0, then eight positive
     * integers in the order modulus, e, d, p, q, dP, dQ, qInv, the same order encodeKey writes.
     */
    protected void parseKeyBits() throws IOException
    {	
    	DerValue val;
		try	{
			val = new DerValue(key);
			// The successive getData() reads consume the sequence's fields one after another.
			int version = val.getData().getInteger().intValue();

			if(version != 0){
            	throw new IOException(strings[5]);
            }
            
            modulus 		= val.getData().getPositiveBigInteger();
        	publicExponent 	= val.getData().getPositiveBigInteger();
        	privateExponent = val.getData().getPositiveBigInteger();
        	primeP 			= val.getData().getPositiveBigInteger();
        	primeQ 			= val.getData().getPositiveBigInteger();
        	primeExponentP 	= val.getData().getPositiveBigInteger();
        	primeExponentQ 	= val.getData().getPositiveBigInteger();
        	crtCoefficient 	= val.getData().getPositiveBigInteger();

            // Any bytes left after the eight integers, such as a further field, make the key
            // invalid.
            if (val.getData().available() != 0) {
                throw new IOException(strings[4]);
            }
			
		}
		catch (IOException e) {
			// Every IOException in this block, including the version and trailing-data checks, is
			// rethrown with strings[3] and the original as cause.
			throw new IOException(strings[3], e);
        }	
    }
    
	/**
	 * Builds the RSAPrivateKey SEQUENCE of nine INTEGERs: version 0 first, then the components in
	 * the order parseKeyBits expects.
	 */
	private static byte[] encodeKey(BigInteger modulus,
			BigInteger publicExponent, BigInteger privateExponent,
			BigInteger primeP, BigInteger primeQ, BigInteger primeExponentP,
			BigInteger primeExponentQ, BigInteger crtCoeff) throws IOException {
		byte[] encoding = null;

		 DerValue[] val = new DerValue[9];
            val[0] = new DerValue(DerValue.tag_Integer,
                                  BigInteger.ZERO.toByteArray());
            // toByteArray is two's complement with a sign byte, so a value whose top bit is set
            // gains a leading zero; 255 encodes as 00 FF and stays a positive DER INTEGER.
            val[1] = new DerValue(DerValue.tag_Integer,
                                  modulus.toByteArray());
            val[2] = new DerValue(DerValue.tag_Integer,
                                  publicExponent.toByteArray());
            val[3] = new DerValue(DerValue.tag_Integer,
                                  privateExponent.toByteArray());
            val[4] = new DerValue(DerValue.tag_Integer,
                                  primeP.toByteArray());
            val[5] = new DerValue(DerValue.tag_Integer,
                                  primeQ.toByteArray());
            val[6] = new DerValue(DerValue.tag_Integer,
                                  primeExponentP.toByteArray());
            val[7] = new DerValue(DerValue.tag_Integer,
                                  primeExponentQ.toByteArray());
            val[8] = new DerValue(DerValue.tag_Integer,
                                  crtCoeff.toByteArray());

            DerOutputStream out = new DerOutputStream();
            out.putSequence(val);
            encoding = out.toByteArray();

		return encoding;
	}

	public BigInteger getPrivateExponent() {
		checkNotDestroyed();
		return privateExponent;
	}

	public BigInteger getModulus() {
		checkNotDestroyed();
		return modulus;
	}

	public BigInteger getCrtCoefficient() {
		checkNotDestroyed();
		return crtCoefficient;
	}

	public BigInteger getPrimeExponentP() {
		checkNotDestroyed();
		return primeExponentP;
	}

	public BigInteger getPrimeExponentQ() {
		checkNotDestroyed();
		return primeExponentQ;
	}

	public BigInteger getPrimeP() {
		checkNotDestroyed();
		return primeP;
	}

	public BigInteger getPrimeQ() {
		checkNotDestroyed();
		return primeQ;
	}

	public BigInteger getPublicExponent() {
		checkNotDestroyed();
		return publicExponent;
	}

	/**
	 * Serialization writes a PRIVATE KeyRep carrying the algorithm, format and encoded bytes;
	 * KeyRep.readResolve later rebuilds a key through a KeyFactory for that algorithm and format.
	 */
	private Object writeReplace() throws ObjectStreamException {
		checkNotDestroyed();
		return new KeyRep(KeyRep.Type.PRIVATE, getAlgorithm(),
				getFormat(), getEncoded());
	}
		
	/**
	 * The flag is set and key zero-filled only on the first call; the component and native key
	 * references are cleared on every call, and repeated calls do not throw.
	 */
	@Override
	public void destroy() throws DestroyFailedException {
		if(!destroyed) {
			destroyed = true;
			if (key != null) Arrays.fill(key, (byte)0);		
		}
		rsaKey = null;
		modulus = null;
		publicExponent = null;
		privateExponent = null;
		primeP = null;
		primeQ = null;
		primeExponentP = null;
		primeExponentQ = null;
		crtCoefficient = null;
	}

	@Override
	public boolean isDestroyed() {
		return destroyed;
	}
	/**
	 * Guards each accessor so a destroyed key fails fast instead of returning cleared or null
	 * values.
	 */
	private void checkNotDestroyed() {
		if (destroyed) {
			throw new IllegalStateException(strings[6]);
		}
	}

	/**
	 * Exception messages indexed 0 to 9, filled once by the static block below.
	 */
	private static final String strings[];
    
    static {
           // Each pass XORs every character of s with a mask chosen by its position, interns the
           // result and stores it at as[j].
           String as[] = new String[10];
           int j = 0;
           String s = "";
           // k starts at -1 so the first pass falls to the default branch and fills index 0; after
           // that each case sets k and j one higher, so passes fill indexes 1 to 9 in turn.
           int k = -1;
           do
           {
                   int l = k;
                   char ac[] = s.toCharArray();
                   for(int i1 = 0; i1 < ac.length; i1++)
                   {
                           int mask;
                           // The mask repeats every five characters: position 7 gives 7 % 5 = 2,
                           // so mask 41.
                           switch(i1 % 5)
                           {
                           case 0:
                                   mask = 72;
                                   break;
                           case 1:
                                   mask = 1;
                                   break;
                           case 2:
                                   mask = 41;
                                   break;
                           case 3:
                                   mask = 33;
                                   break;
                           default:
                                   mask = 1;
                                   break;
                           }
                           ac[i1] ^= mask;
                   }

                   String s1 = (new String(ac)).intern();
                   switch(l)
                   {
                   case 0: // '\0'
                           as[j] = s1;
                           s = "";
                           k = 1;
                           j = 2;
                           continue;
                   case 1: // '\001'
                           as[j] = s1;
                           s = "";
                           k = 2;
                           j = 3;
                           continue;
                   case 2: // '\002'
                           as[j] = s1;
                           s = "";
                           k = 3;
                           j = 4;
                           continue;
                   case 3: // '\003'
                           as[j] = s1;
                           s = "";
                           k = 4;
                           j = 5;
                           continue;
                   case 4: // '\004'
                           as[j] = s1;
                           s = "";
                           k = 5;
                           j = 6;
                           continue;
                   case 5: // '\005'
                           as[j] = s1;
                           s = "";
                           k = 6;
                           j = 7;
                           continue;
                   case 6: // '\006'
                           as[j] = s1;
                           s = "";
                           k = 7;
                           j = 8;
                           continue;
                   case 7: // '\007'
                           as[j] = s1;
                           s = "";
                           k = 8;
                           j = 9;
                           continue;
                   case 8: // '\b'
                           as[j] = s1;
                           // Only the pass for index 9 publishes the finished array to strings.
                           strings = as;
                           break;

                   default:
                           as[j] = s1;
                           s = "";
                           k = 0;
                           j = 1;
                           continue;
                   }
                   // Every other case ends in continue, so this break leaves the loop only after
                   // case 8.
                   break;
           } while(true);
   }
}
