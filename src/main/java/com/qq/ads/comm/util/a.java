/*
 * Reports whether an object's own class declares onRenderFail or onRenderSuccess, by reflection
 * whose outcomes are kept in a static map so a class and method pair is not looked up again.
 */
package com.qq.ads.comm.util;

import java.util.HashMap;
import java.util.Map;

public class a {
	
	private static final Map<String, Boolean> declaredMethods = new HashMap<String, Boolean>();

	// Checks whether the class itself declares the method; results are cached by signature key.
	private static boolean declaresMethod(Class clazz, String methodName, Class... parameterTypes) {
		String classKey;
		if (clazz == null) {
			classKey = "";
		} else {
			// For an instance of com.x.Foo asking about onRenderFail with no parameter types, the
			// key is com.x.Foo#onRenderFail.
			classKey = clazz.getName() + "#" + methodName;
			for (Class parameterType : parameterTypes) {
				classKey += "_" + parameterType.getName();
			}
		}
		Boolean hasMethod = declaredMethods.get(classKey);
		if (hasMethod == null) {
			try {
				// The returned Method is unused; a missing method throws and is cached as false.
				clazz.getDeclaredMethod(methodName, parameterTypes);
				declaredMethods.put(classKey, true);
				return true;
			} catch (NoSuchMethodException e) {
				declaredMethods.put(classKey, false);
				return false;
			}
		} else {
			return Boolean.TRUE.equals(hasMethod);
		}
	}

	public static boolean a(Object clazz) {
		return clazz == null ? false : declaresMethod(clazz.getClass(), "onRenderFail");
	}

	public static boolean b(Object clazz) {
		return clazz == null ? false : declaresMethod(clazz.getClass(), "onRenderSuccess");
	}

}
