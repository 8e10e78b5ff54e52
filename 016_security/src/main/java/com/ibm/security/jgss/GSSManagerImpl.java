package com.ibm.security.jgss;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.jgss.spi.GSSContextSpi;
import com.ibm.security.jgss.spi.GSSCredentialSpi;
import com.ibm.security.jgss.spi.GSSNameSpi;
import com.ibm.security.jgss.spi.MechanismFactory;

import java.security.AccessController;
import java.security.Provider;

import org.ietf.jgss.GSSContext;
import org.ietf.jgss.GSSCredential;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.GSSManager;
import org.ietf.jgss.GSSName;
import org.ietf.jgss.Oid;

public class GSSManagerImpl extends GSSManager
{
    public static Oid MECH_TYPE_KRB5;
    public static Oid MECH_TYPE_KRB5_RFC1510;
    public static Oid MECH_TYPE_SPKM1;
    public static Oid MECH_TYPE_SPKM2;
    public static Oid MECH_TYPE_SPNEGO;
    public static final String GSS_PROVIDER_PROPERTY_PREFIX = "";
    public static final int GSS_PROVIDER_PROPERTY_PREFIX_LEN;
    private MechanismRegistry registry;
    private static String[] strings = { xorToString(xorToChars("")), xorToString(xorToChars("")),
            xorToString(xorToChars("")), xorToString(xorToChars("")), xorToString(xorToChars("")),
            xorToString(xorToChars("")), xorToString(xorToChars("")), xorToString(xorToChars("")),
            xorToString(xorToChars("")) };
    
    public GSSManagerImpl(final int n) throws GSSException {
        this.registry = new MechanismRegistry(n);
    }
    
    public GSSManagerImpl() throws GSSException {
        this.registry = new MechanismRegistry(0xFFFFFFFF);
    }
    
    @Override
    public Oid[] getMechs() {
        return this.registry.getMechs();
    }
    
    @Override
    public Oid[] getMechsForName(final Oid nameType) {
        return this.registry.getMechsForName(nameType);
    }
    
    @Override
    public Oid[] getNamesForMech(final Oid mech) throws GSSException {
        return this.registry.getNamesForMech(mech);
    }
    
    @Override
    public GSSName createName(final String nameStr, final Oid nameType) throws GSSException {
        return new GSSNameImpl(this, nameStr, nameType);
    }
    
    @Override
    public GSSName createName(final byte[] name, final Oid nameType) throws GSSException {
        return new GSSNameImpl(this, name, nameType);
    }
    
    @Override
    public GSSName createName(final String nameStr, final Oid nameType, final Oid mech) throws GSSException {
        return new GSSNameImpl(this, nameStr, nameType, mech);
    }
    
    @Override
    public GSSName createName(final byte[] name, final Oid nameType, final Oid mech) throws GSSException {
        return new GSSNameImpl(this, name, nameType, mech);
    }
    
    @Override
    public GSSCredential createCredential(final int usage) throws GSSException {
        return new GSSCredentialImpl(this, usage);
    }
    
    @Override
    public GSSCredential createCredential(final GSSName name, final int lifetime, final Oid mech, final int usage) throws GSSException {
        return new GSSCredentialImpl(this, name, lifetime, mech, usage);
    }
    
    @Override
    public GSSCredential createCredential(final GSSName name, final int lifetime, final Oid[] mechs, final int usage) throws GSSException {
        return new GSSCredentialImpl(this, name, lifetime, mechs, usage);
    }
    
    @Override
    public GSSContext createContext(final GSSName peer, final Oid mech, final GSSCredential myCred, final int lifetime) throws GSSException {
        return new GSSContextImpl(this, peer, mech, myCred, lifetime);
    }
    
    @Override
    public GSSContext createContext(final GSSCredential myCred) throws GSSException {
        return new GSSContextImpl(this, myCred);
    }
    
    @Override
    public GSSContext createContext(final byte[] interProcessToken) throws GSSException {
        return new GSSContextImpl(this, interProcessToken);
    }
    
    @Override
    public void addProviderAtFront(final Provider provider, final Oid mech) throws GSSException {
        this.registry.addProviderAtFront(provider, mech);
    }
    
    @Override
    public void addProviderAtEnd(final Provider provider, final Oid mech) throws GSSException {
        this.registry.addProviderAtEnd(provider, mech);
    }
    
    public static boolean useSubjectCredsOnly() {
        final String s = (String) AccessController.doPrivileged(new SubjectCredsPropertyAction());
        if (s == null) {
            return true;
        }
        return new Boolean(s);
    }
    
    static final Oid getKrb5MechType() {
        return GSSManagerImpl.MECH_TYPE_KRB5;
    }
    
    MechanismFactory getMechFactory(final Oid oid) {
        return this.registry.getFactory(oid);
    }
    
    GSSNameSpi createMechName(final String nameStr, final Oid nameType, final Oid mech) throws GSSException {
        final MechanismFactory mechFactory = this.getMechFactory(mech);
        if (mechFactory == null) {
            I18NException.throwGSSException(2, 0, GSSManagerImpl.strings[0], new String[] { mech.toString() });
        }
        return mechFactory.getNameElement(nameStr, nameType);
    }
    
    GSSNameSpi createMechNameFromBytes(final byte[] name, final Oid nameType, final Oid mech) throws GSSException {
        final MechanismFactory mechFactory = this.getMechFactory(mech);
        if (mechFactory == null) {
            I18NException.throwGSSException(2, 0, GSSManagerImpl.strings[0], new String[] { mech.toString() });
        }
        return mechFactory.getNameElement(name, nameType);
    }
    
    public GSSCredentialSpi createMechCredential(final GSSNameSpi gssNameSpi, final int n, final int n2, final int n3, final Oid oid) throws GSSException {
        final MechanismFactory mechFactory = this.getMechFactory(oid);
        if (mechFactory == null) {
            I18NException.throwGSSException(2, 0, GSSManagerImpl.strings[1], new String[] { oid.toString() });
        }
        return mechFactory.getCredentialElement(gssNameSpi, n, n2, n3);
    }
    
    public GSSContextSpi createMechContext(final GSSNameSpi gssNameSpi, final GSSCredentialSpi gssCredentialSpi, final int n, final Oid oid) throws GSSException {
        final MechanismFactory mechFactory = this.getMechFactory(oid);
        if (mechFactory == null) {
            I18NException.throwGSSException(2, 0, GSSManagerImpl.strings[2], new String[] { oid.toString() });
        }
        return mechFactory.getMechanismContext(gssNameSpi, gssCredentialSpi, n);
    }
    
    public GSSContextSpi createMechContext(final GSSCredentialSpi gssCredentialSpi, final Oid oid) throws GSSException {
        final MechanismFactory mechFactory = this.getMechFactory(oid);
        if (mechFactory == null) {
            I18NException.throwGSSException(2, 0, GSSManagerImpl.strings[2], new String[] { oid.toString() });
        }
        return mechFactory.getMechanismContext(gssCredentialSpi);
    }
    
    public GSSContextSpi createMechContext(final GSSCredentialSpi gssCredentialSpi, final Oid oid, final GSSContext gssContext) throws GSSException {
        final MechanismFactory mechFactory = this.getMechFactory(oid);
        if (mechFactory == null) {
            I18NException.throwGSSException(2, 0, GSSManagerImpl.strings[2], new String[] { oid.toString() });
        }
        return mechFactory.getMechanismContext(gssCredentialSpi, gssContext);
    }
    
    public GSSContextSpi createMechContext(final byte[] array, final Oid oid) throws GSSException {
        final MechanismFactory mechFactory = this.getMechFactory(oid);
        if (mechFactory == null) {
            I18NException.throwGSSException(2, 0, GSSManagerImpl.strings[2], new String[] { oid.toString() });
        }
        return mechFactory.getMechanismContext(array);
    }
    
    public GSSNameImpl createName(final GSSNameSpi gssNameSpi) throws GSSException {
        return new GSSNameImpl(this, gssNameSpi);
    }
    
    GSSCredentialImpl createCredentialImpl(final GSSCredentialSpi gssCredentialSpi) throws GSSException {
        return new GSSCredentialImpl(this, gssCredentialSpi);
    }
    
    public static boolean useAllCreds() {
        final String s = (String) AccessController.doPrivileged(new AllCredsPropertyAction());
        return s != null && GSSManagerImpl.strings[3].equalsIgnoreCase(s);
    }
    
    // First decoding step for the obfuscated string constants: single-character inputs get their char XORed.
    private static char[] xorToChars(final String s) {
        char[] array = s.toCharArray();
        while (array.length < 2) {
            if (array.length == 0) {
                continue;
            }
            array[0] ^= '1';
            break;
        }
        return array;
    }
    
    // Second decoding step: XORs every char with a five-char repeating key and interns the result.
    private static String xorToString(final char[] array) {
        for (int i = 0; i < array.length; ++i) {
            switch (i % 5) {
                case 0: {
                    array[i] ^= '\u0001';
                    break;
                }
                case 1: {
                    array[i] ^= '\u001f';
                    break;
                }
                case 2: {
                    array[i] ^= '^';
                    break;
                }
                case 3: {
                    array[i] ^= '\u001a';
                    break;
                }
                default: {
                    array[i] ^= '1';
                    break;
                }
            }
        }
        return new String(array).intern();
    }
    
    static {
        try {
            GSSManagerImpl.MECH_TYPE_KRB5 = new Oid(GSSManagerImpl.strings[4]);
            GSSManagerImpl.MECH_TYPE_KRB5_RFC1510 = new Oid(GSSManagerImpl.strings[7]);
            GSSManagerImpl.MECH_TYPE_SPKM1 = new Oid(GSSManagerImpl.strings[5]);
            GSSManagerImpl.MECH_TYPE_SPKM2 = new Oid(GSSManagerImpl.strings[8]);
            GSSManagerImpl.MECH_TYPE_SPNEGO = new Oid(GSSManagerImpl.strings[6]);
        }
        catch (Exception ex) {
            new Debug().out(Debug.OPTS_CAT_CREDENTIAL, xorToString(xorToChars("")) + ex);
        }
        GSS_PROVIDER_PROPERTY_PREFIX_LEN = "".length();
    }
}
