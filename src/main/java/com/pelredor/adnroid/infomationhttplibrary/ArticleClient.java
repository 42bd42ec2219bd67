/*
 * Finds the classes in an interface's package that implement it, and builds an instance of the
 * first one found. getService asks getAllClassByInterface for the list. That method calls
 * getClasses with the interface's package name and keeps only proper implementers. On Android,
 * getClasses reads the dex files behind the thread's context class loader by reflection; on other
 * runtimes it hands the search to ClassPathUtils.
 */
package com.pelredor.adnroid.infomationhttplibrary;

import com.pelredor.android.okhttplibrary.utils.ClassPathUtils;

import dalvik.system.BaseDexClassLoader;
import dalvik.system.DexFile;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class ArticleClient {
    private static Object allClass;

    /**
     * 获取该接口第一个实现类的新实例
     *
     * @param interfaceClass 接口class对象
     * @param <T>            泛型
     * @return 该接口的实现类
     */
    public static <T> T getService(Class<T> interfaceClass) {
        List<Class> list = getAllClassByInterface(interfaceClass);
        System.out.println("getService");
        try {
            // Takes whichever implementation the scan met first and calls its no-argument
            // constructor. An empty list, a missing constructor or a failing one all come out as
            // NullPointerException, with the original exception attached as its cause.
            return (T) list.get(0).newInstance();
        } catch (Exception e) {
            throw (NullPointerException) new NullPointerException(String.valueOf(e)).initCause(e);
        }
    }

    /**
     * 取得某接口所在包中所有实现该接口的class对象
     */
    public static java.util.List<java.lang.Class> getAllClassByInterface(java.lang.Class c) {
        java.util.List<java.lang.Class> returnClassList = new java.util.ArrayList<java.lang.Class>();
        // 判断是不是一个接口
        if (c.isInterface()) {
            String packageName = c.getPackage().getName();// 实现的包

            try {
                List<Class> allClass = getClasses(packageName, c);
                for (int i = 0; i < allClass.size(); i++) {
                    // 判断是否实现该接口
                    if (c.isAssignableFrom(allClass.get(i))) {
                        // The interface passes isAssignableFrom against itself, so it is dropped
                        // here and only real implementers are kept.
                        if (!c.equals(allClass.get(i))) {
                            // 自身并不加进去
                            returnClassList.add(allClass.get(i));
                        }
                    }
                }
            } catch (Exception e) {
                // Scan failures are only printed, so callers get whatever was collected before the
                // error, which may be an empty list.
                e.printStackTrace();
            }
        }
        return returnClassList;
    }

    /**
     * 从apk的dex文件中查找指定包下可赋值给parentClass的所有class
     */
    private static List<Class> getClasses(String packageName, Class<?> parentClass) throws ClassNotFoundException, IOException {
        // 不是dex环境（如JVM）时从类路径扫描
        if (!(Thread.currentThread().getContextClassLoader() instanceof BaseDexClassLoader)) {
            return ClassPathUtils.getClasses(packageName, parentClass);
        }
        List<Class> classes = new ArrayList<Class>();
        List<DexFile> dexFiles = new ArrayList<DexFile>();
        try {
            BaseDexClassLoader classLoader = (BaseDexClassLoader) Thread.currentThread().getContextClassLoader();

            // Reads pathList from the loader's direct superclass, so this reaches
            // BaseDexClassLoader only when the loader extends it directly.
            Class baseDexClassLoaderClass = classLoader.getClass().getSuperclass();
            Field filed = baseDexClassLoaderClass.getDeclaredField("pathList");
            filed.setAccessible(true);
            Object pathListObj = filed.get(classLoader);

            Field pathFiled = pathListObj.getClass().getDeclaredField("dexElements");
            pathFiled.setAccessible(true);

            Object objList = pathFiled.get(pathListObj);
            int length = Array.getLength(objList);
            // Looked up once from the first element and reused for the rest; elements with no dex
            // file are skipped.
            Field dexFileField = null;
            for (int i = 0; i < length; i++) {
                Object dexObj = Array.get(objList, i);
                if (dexFileField == null) {
                    dexFileField = dexObj.getClass().getDeclaredField("dexFile");
                    dexFileField.setAccessible(true);
                }
                DexFile dexFile = (DexFile) dexFileField.get(dexObj);
                if (dexFile != null) {
                    dexFiles.add(dexFile);
                }
            }

            for (DexFile dexFile : dexFiles) {
                Enumeration<String> entrys = dexFile.entries();
                while (entrys.hasMoreElements()) {
                    String entryName = entrys.nextElement();
                    // Matches by substring, so classes in sub-packages, or any name containing the
                    // package string, are also loaded. Class.forName initialises each match, which
                    // runs its static code.
                    if (entryName.contains(packageName)) {
                        Class<?> clazz = Class.forName(entryName);
                        if (parentClass.isAssignableFrom(clazz)) {
                            classes.add(Class.forName(entryName));
                        }
                    }
                }

            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // Reflection failures reach callers as IOException.
            throw new IOException(e);
        }

        return classes;
    }

}
