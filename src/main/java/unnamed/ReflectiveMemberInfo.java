/*
 * Implements an AspectJ Signature whose parts are either given directly or parsed lazily from a
 * dash-separated data string: segment 0 holds hex modifiers, 1 the descriptor and 2 the declaring
 * class name. Getters fill their field on first call and then return it. Classes load through this
 * class's loader unless one was set. String forms come from the subclass's computeString and are
 * kept per style in a three-slot cache held by a soft reference.
 */
package unnamed;

import java.lang.ref.SoftReference;
import java.util.StringTokenizer;

import org.aspectj.lang.Signature;

abstract class ReflectiveMemberInfo implements Signature {

    /* Per-style cache of computed strings */
    private interface StringCache {
        String get(int index);
        void   put(int index, String val);
    }
    private static final class SoftStringCache implements StringCache {
        /**
         * Held softly, so the garbage collector may reclaim the cached strings; put recreates a
         * cleared array.
         */
        private SoftReference cacheRef;

        public SoftStringCache()                 { createCache(); }
        private String[]      getCache()         { return (String[]) cacheRef.get(); }
        /**
         * Three slots, so every style's cacheIndex must be 0, 1 or 2.
         */
        private String[]      createCache()      { String[] vals = new String[3]; cacheRef = new SoftReference(vals); return vals; }
        @Override
        public String         get(int index)     { String[] vals = getCache(); return(vals==null)? null: vals[index]; }
        @Override
        public void           put(int index, String val) { String[] vals = getCache(); if (vals==null) vals = createCache(); vals[index] = val; }
    }
	
    private String data; 
	
    /**
     * -1 marks the modifiers as not yet parsed.
     */
    int modifiers = -1;
    ClassLoader classLoader = null;
    String descriptor; 
    Class declaringClass;
    String name;

    /**
     * Static, so once cache creation fails, no instance caches again.
     */
    private static boolean cacheEnabled = true;
    StringCache cache;

	ReflectiveMemberInfo(String data) {
		this.data = data;
	}

	/**
	 * Sets the parsed fields up front, while data stays null, so these objects cannot fall back on
	 * segment parsing.
	 */
	ReflectiveMemberInfo(int modifiers, String descriptor, Class declaringClass) {
		this.modifiers = modifiers;
		this.descriptor = descriptor;
		this.declaringClass = declaringClass;
	}

	/**
	 * If not already set, then the classLoader to be used for this member
	 * will be derived from the classLoader used to load this class.
	 */
	private ClassLoader resolveClassLoader() {
		if (classLoader == null) {
			classLoader = getClass().getClassLoader();
		}
		return classLoader;
	}

	@Override
	public final String toString() {
		return lookupString(StringStyle.SHORT);
	}

	String lookupString(StringStyle style) {
		String ret = null;
		if (cacheEnabled) {
			if (cache != null) {
				ret = cache.get(style.cacheIndex);
			} else {
				// On the first call the cache is only created; ret stays null, so the string is
				// computed below.
				try {
					cache = new SoftStringCache();
				} catch (Throwable t) {
					// Caching is turned off for good if the cache can't be created.
					cacheEnabled = false;
				}
			}
		}
		if (ret == null) {
			ret = computeString(style);
		}
		if (cacheEnabled) {
			// Writes back on every call, hits included, which also refills a slot whose array was
			// reclaimed.
			cache.put(style.cacheIndex, ret);
		}

		return ret;
    }


    /**
     * Each getter below parses its field from data on first use and returns the stored value
     * afterwards.
     */
    public String getDescriptor() {
        if (descriptor == null) descriptor = getSegment(1);
        return descriptor;
    }

     public int getModifiers() {
         if (modifiers == -1) modifiers = parseIntAt(0);
         return modifiers;
     }

     /**
      * Returns the declaring class's name, filled on first call from getDeclaringClass.
      */
     public String getName2() {
         if (name == null) name = getDeclaringClass().getName();
         return name;
     }

     public Class getDeclaringClass() {
         if (declaringClass == null) declaringClass = loadClassAt(2);
         return declaringClass;
     }

    /**
     * Builds the string for the given style.
     */
    protected abstract String computeString(StringStyle style);

    Class loadClassAt(int segment) {
        return JoinPointFactory.loadClass(getSegment(segment), resolveClassLoader());
    }

    /** Delimiter is colon. */
    Class[] parseClasses(int segment) {
        Class[] parms = null;
        String str = getSegment(segment);
        StringTokenizer strTok = new StringTokenizer(str, ":");
        int count = strTok.countTokens();
        parms = new Class[count];
        for (int i = 0; i < count; i++) {
            parms[i] = JoinPointFactory.loadClass(strTok.nextToken(), resolveClassLoader());
        }
        return parms;
    }

    /** Parses the segment as a hexadecimal int. */
    int parseIntAt(int segment) {
        // E.g. segment "19" gives 25.
        return Integer.parseInt(getSegment(segment), 16);
    }

    /** Returns the dash-separated segment at the given index. */
    String getSegment(int segment) {
        // Trace for data "1-(I)V-Foo" and segment 2: first 0..1, then 2..6, then 7..-1; -1 becomes
        // the length 10, giving "Foo".
        int startPos = 0;
        int endPos = data.indexOf('-');
        while (segment-- > 0) {
            startPos = endPos + 1;
            endPos = data.indexOf('-', startPos);
        }
        if (endPos == -1) endPos = data.length();
        return data.substring(startPos, endPos);
    }
}
