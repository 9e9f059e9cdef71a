/*
 * Maps mediation network ids to lowercase names and back, and builds the matching adapter for an
 * id. idOf compares a name case-insensitively against nameOf for each id, in allIds order, and
 * falls back to INHOUSE when nothing matches, so an unknown or misspelled name quietly becomes the
 * in-house network. createAdapter returns null for unknown ids, and also when an adapter
 * constructor throws (after printing the stack trace), so callers must handle a null adapter.
 */
package ads.mediation;

import ads.admob.AdMobAdapter;

import mediation.applovin.AppLovinAdapter;

import pangle.adapter.PangleAdapter;

import app.fenreria.FenreriaAdapter;

import mintegral.MintegralAdapter;

import ads.adapter.AdapterBase;

import mediation.meta.MetaAdapter;

import mediation.ironsource.IronSourceAdapter;

import inhouse.InhouseAdapter;

public final class AdNetworks {

    public static final int FENRERIA = 7;
    public static final int ADMOB = 1;
    public static final int APPLOVIN = 3;
    public static final int INHOUSE = 8;
    public static final int IRONSOURCE = 5;
    public static final int META = 2;
    public static final int MINTEGRAL = 6;
    public static final int PANGLE = 4;

    /**
     * Example: "AdMob" matches nameOf(1) = "admob" and returns 1. "unity" or null matches nothing
     * and returns 8, because equalsIgnoreCase(null) is false.
     */
    public static int idOf(String str) {
        for (int i : allIds()) {
            if (nameOf(i).equalsIgnoreCase(str)) {
                return i;
            }
        }
        return INHOUSE;
    }

    /**
     * Each constructor call has its own try, so a Throwable from one adapter's constructor yields
     * null instead of propagating to the caller.
     */
    public static final AdapterBase createAdapter(int i) {
        // Id 0 names no network: throw null raises a NullPointerException, which is caught,
        // printed and turned into a null result.
        if (i == 0) {
            try {
                throw null;
            } catch (Throwable th) {
                th.printStackTrace();
                return null;
            }
        } else if (i == ADMOB) {
            try {
                return new AdMobAdapter();
            } catch (Throwable th1) {
                th1.printStackTrace();
                return null;
            }
        } else if (i == META) {
            try {
                return new MetaAdapter();
            } catch (Throwable th2) {
                th2.printStackTrace();
                return null;
            }
        } else if (i == APPLOVIN) {
            try {
                return new AppLovinAdapter();
            } catch (Throwable th3) {
                th3.printStackTrace();
                return null;
            }
        } else if (i == PANGLE) {
            try {
                return new PangleAdapter();
            } catch (Throwable th4) {
                th4.printStackTrace();
                return null;
            }
        } else if (i == IRONSOURCE) {
            try {
                return new IronSourceAdapter();
            } catch (Throwable th5) {
                th5.printStackTrace();
                return null;
            }
        } else if (i == MINTEGRAL) {
            try {
                return new MintegralAdapter();
            } catch (Throwable th6) {
                th6.printStackTrace();
                return null;
            }
        } else if (i == FENRERIA) {
            try {
                return new FenreriaAdapter();
            } catch (Throwable th7) {
                th7.printStackTrace();
                return null;
            }
        } else if (i != INHOUSE) {
            return null;
        } else {
            try {
                return new InhouseAdapter();
            } catch (Throwable th8) {
                th8.printStackTrace();
                return null;
            }
        }
    }

    /**
     * This order fixes the search order of idOf; the names are distinct, so order does not change
     * which id matches.
     */
    public static int[] allIds() {
        return new int[]{ADMOB, META, APPLOVIN, PANGLE, IRONSOURCE, MINTEGRAL, FENRERIA, INHOUSE};
    }

    public static String nameOf(int i) {
        if (i == ADMOB) {
            return "admob";
        }
        if (i == META) {
            return "meta";
        }
        if (i == APPLOVIN) {
            return "applovin";
        }
        if (i == PANGLE) {
            return "pangle";
        }
        if (i == IRONSOURCE) {
            return "ironsource";
        }
        if (i == MINTEGRAL) {
            return "mintegral";
        }
        if (i == FENRERIA) {
            return "fenreria";
        }
        // nameOf throws a NullPointerException for any id outside 1 to 8, so idOf only ever passes
        // it ids from allIds.
        if (i != INHOUSE) {
            throw null;
        }
        return "inhouse";
    }

    /**
     * Returns the same strings as nameOf, and throws the same way for unknown ids.
     */
    public static String displayName(int i) {
        if (i == ADMOB) {
            return "admob";
        }
        if (i == META) {
            return "meta";
        }
        if (i == APPLOVIN) {
            return "applovin";
        }
        if (i == PANGLE) {
            return "pangle";
        }
        if (i == IRONSOURCE) {
            return "ironsource";
        }
        if (i == MINTEGRAL) {
            return "mintegral";
        }
        if (i == FENRERIA) {
            return "fenreria";
        }
        if (i != INHOUSE) {
            throw null;
        }
        return "inhouse";
    }

    public static String nameOrNull(int i) {
        if (i == ADMOB) {
            return "admob";
        }
        if (i == META) {
            return "meta";
        }
        if (i == APPLOVIN) {
            return "applovin";
        }
        if (i == PANGLE) {
            return "pangle";
        }
        if (i == IRONSOURCE) {
            return "ironsource";
        }
        if (i == MINTEGRAL) {
            return "mintegral";
        }
        if (i == FENRERIA) {
            return "fenreria";
        }
        // Unlike nameOf, an unknown id yields the four-letter string "null" rather than a null
        // reference, and nothing is thrown.
        return i == INHOUSE ? "inhouse" : "null";
    }
}
