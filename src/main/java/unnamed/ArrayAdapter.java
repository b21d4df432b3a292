/*
 * Converts between Java arrays and values of class a for the com.alipay.sdk.m.e interfaces i and
 * j. One a method turns an Object[] into an ArrayList, passing each element through f.b. Another
 * builds a typed array from an a instance by converting each element with e.a. a(Class) claims
 * only array classes.
 */
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.alipay.a;

public final class ArrayAdapter implements com.alipay.sdk.m.e.i, com.alipay.sdk.m.e.j {
    /**
     * The input must be an Object[]; any other class fails the cast with ClassCastException.
     * Elements keep their order.
     */
    @Override
    public final Object a(Object obj) {
        // 获取array
        Object[] array = (Object[]) obj;
        // 建立一个list
        List list = new ArrayList();
        int len = array.length;
        for (int i = 0; i < len; i++) {
            // 里面的元素也转成convert
            list.add(com.alipay.sdk.m.e.f.b(array[i]));
        }
        return list;
    }

    @Override
    public final Object a(Object object, Type typeOfT) {
        // The class must match exactly, so a subclass of a yields null.
        if (!object.getClass().equals(a.class)) return null;

        // 直接转为a
        a jsonArray = (a) object;

        if (typeOfT instanceof GenericArrayType) {
            throw new IllegalArgumentException("Does not support generic array!");
        } else {
            // 获取数组类
            Class<?> componentClass = ((Class<?>) typeOfT).getComponentType();
            // typeOfT is cast to Class, so only plain array classes reach here; e.g.
            // String[].class gives component String and a String array of a() elements.
            int len = jsonArray.a();
            // 产生一个数组
            Object array = Array.newInstance(componentClass, len);
            for (int i = 0; i < len; i++) {
                // Each element is converted to the component class before it is stored.
                Array.set(array, i, com.alipay.sdk.m.e.e.a(jsonArray.a(i), componentClass));
            }
            return array;
        }

    }

    @Override
    public final boolean a(Class<?> clazz) {
        // Only array classes are claimed; e.g. int[] yes, List no.
        return clazz.isArray();
    }
}
