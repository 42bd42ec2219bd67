/*
 * Finds and instantiates an implementation of a given interface by scanning loaded classes.
 * getService asks getAllClassByInterface for implementations in the interface's own package, which
 * calls getClasses; on Android that reads dex entries from the context class loader through
 * reflection, elsewhere it hands off to ClassPathUtils. The first class found is created with its
 * no-arg constructor and held in one static field shared by every interface.
 */
package com.pelredor.android.shoppingokhttplibrary;

import com.pelredor.android.okhttplibrary.utils.ClassPathUtils;

import dalvik.system.BaseDexClassLoader;
import dalvik.system.DexFile;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class ShoppingClient {


    /**
     * One cached instance serves every interface; asking for a different interface replaces it, so
     * alternating calls scan and create again each time.
     */
    private static Object allClass;

    /**
     * 通过接口去生产实现类
     */
    public static <T> T getService(Class<T> clazz) {
        // The instance created is cached and returned while it is an instance of the class passed.
        if (!clazz.isInstance(allClass)) {
            List<Class> allClassByInterface = getAllClassByInterface(clazz);
            try {
                // The order of the scanned list decides which implementation wins; an empty list
                // makes get(0) throw, and that is rethrown below as a NullPointerException with
                // the original as cause.
                allClass = allClassByInterface.get(0).newInstance();
            } catch (Exception e) {
                throw (NullPointerException) new NullPointerException(String.valueOf(e)).initCause(e);
            }
        }
        return (T) allClass;
    }

    /**
     * 通过指定接口获取实现类
     *
     * @param clazz 接口的class
     * @return 所继承或实现的所有的类
     */
    public static List<Class> getAllClassByInterface(Class clazz) {
        List<Class> listClass = new ArrayList<>();
        // A non-interface yields an empty list; any scanning exception is logged and also
        // yields an empty list.
        if (clazz.isInterface()) { //判读是不是接口
            // Only classes whose names contain this package name are scanned, so implementations
            // placed in other packages are not found.
            String packageName = clazz.getPackage().getName();
            try {
                List<Class> allClass = getClasses(packageName, clazz);
                for (int i = 0; i < allClass.size(); i++) {
                    if (clazz.isAssignableFrom(allClass.get(i))) {  //判断是不是实现类
                        // isAssignableFrom is also true for the interface itself, hence this
                        // check.
                        if (!clazz.equals(allClass.get(i))) {//自身不添加到列表里
                            listClass.add(allClass.get(i));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return listClass;
    }

    /**
     * 扫描类的方法
     *
     * @param packageName 包名
     * @return 该包名下可赋值给clazz的所有的类
     */
    private static List<Class> getClasses(String packageName, Class<?> clazz) throws ClassNotFoundException, IOException {
        // 不是dex环境（如JVM）时从类路径扫描
        if (!(Thread.currentThread().getContextClassLoader() instanceof BaseDexClassLoader)) {
            return ClassPathUtils.getClasses(packageName, clazz);
        }
        // 第一个class类的集合
        List<Class> classes = new ArrayList<>();
        List<DexFile> dexs = new ArrayList<>();
        try {
            BaseDexClassLoader pathClassLoader = (BaseDexClassLoader) Thread.currentThread().getContextClassLoader();
            // getDeclaredField sees only fields declared on that exact class, so pathList is
            // looked up on the direct superclass of the runtime loader class.
            Field pathListField = pathClassLoader.getClass().getSuperclass().getDeclaredField("pathList");
            pathListField.setAccessible(true);
            Object pathListObj = pathListField.get(pathClassLoader);
            Field dexElementsField = pathListObj.getClass().getDeclaredField("dexElements");
            dexElementsField.setAccessible(true);
            Object dexObj = dexElementsField.get(pathListObj);
            int len = Array.getLength(dexObj);
            Field dex = null;
            DexFile dexFile = null;
            for (int i = 0; i < len; i++) {
                Object elementObj = Array.get(dexObj, i);
                // The dexFile field is resolved from the first element and reused for every later
                // element.
                if(dex == null){
                    dex = elementObj.getClass().getDeclaredField("dexFile");
                    dex.setAccessible(true);
                }
                dexFile = (DexFile) dex.get(elementObj);
                if (dexFile != null) {
                    dexs.add(dexFile);
                }
            }

            for (DexFile dex2 : dexs) {
                Enumeration<String> dexEntries = dex2.entries();
                while (dexEntries.hasMoreElements()) {
                    String className = dexEntries.nextElement();
                    //在当前所有可执行的类里面查找包含有该包名的所有类
                    if (className.contains(packageName)) {
                        //判断是不是有共同父类
                        if(clazz.isAssignableFrom(Class.forName(className))){
                            classes.add(Class.forName(className));
                        }
                    }
                }
            }

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return classes;
    }
}
