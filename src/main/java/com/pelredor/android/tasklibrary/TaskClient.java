/*
 * Finds and caches one implementation of an interface by scanning classes at runtime. getService
 * asks getAllClassByInterface for candidates, which scans only the interface's own package through
 * getClasses and keeps assignable classes other than the interface itself. Under a dex class
 * loader, getClasses walks the loader's internal dex element list by reflection; otherwise
 * ClassPathUtils does the lookup. A single static slot holds the last service created, whatever
 * interface it was made for.
 */
package com.pelredor.android.tasklibrary;

import com.pelredor.android.okhttplibrary.utils.ClassPathUtils;

import dalvik.system.BaseDexClassLoader;
import dalvik.system.DexFile;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class TaskClient {
    /**
     * The cached instance, returned while it is an instance of the interface passed.
     */
    private static Object cachedService = null;

    public static <T> T getService(Class<T> cls) {
        // isInstance is false for null, so the first call scans; asking for a different interface
        // replaces the cached object, so alternating between two interfaces rescans each time.
        if (!cls.isInstance(cachedService)) {
            // Takes the first implementation found. newInstance needs a public no-argument
            // constructor, and any failure, including an empty list, surfaces as
            // NullPointerException with the failure as its cause.
            List<Class> implementations = getAllClassByInterface(cls);

            try {
                cachedService = implementations.get(0).newInstance();
            } catch (Exception e) {
                throw (NullPointerException) new NullPointerException(String.valueOf(e)).initCause(e);
            }

        }
        return (T) cachedService;
    }

    /*****
     *
     * 功能描述：取得某接口下所有实现这个接口的类
     ***/
    public static List<Class> getAllClassByInterface(Class c) {
        List<Class> returnClassList = new ArrayList<Class>();
        // 如果不是一个接口，则不做处理
        if (c.isInterface()) {
            String packageName = c.getPackage().getName();// 获得当前的包名
            try {
                List<Class> allClass = getClasses(packageName, c);
                for (int i = 0; i < allClass.size(); i++) {
                    if (c.isAssignableFrom(allClass.get(i))) {
                        // getClasses also returns the interface itself, since it is assignable to
                        // itself, and this check drops it.
                        if (!c.equals(allClass.get(i))) {
                            returnClassList.add(allClass.get(i));
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return returnClassList;
    }

    /**
     * 从包package中获取所有实现cl的Class
     */
    private static List<Class> getClasses(String pack, Class<?> cl) throws ClassNotFoundException, IOException {
        // 不是dex环境（如JVM）时从类路径扫描
        if (!(Thread.currentThread().getContextClassLoader() instanceof BaseDexClassLoader)) {
            return ClassPathUtils.getClasses(pack, cl);
        }

        List<Class> classes = new ArrayList<Class>();

        List<DexFile> dexs = new ArrayList<DexFile>();


        try {
            //获取上下文类加载器
            BaseDexClassLoader pathClassLoader = (BaseDexClassLoader) Thread.currentThread().getContextClassLoader();

            //通过父类反射取得pathList
            Field field = pathClassLoader.getClass().getSuperclass().getDeclaredField("pathList");
            // pathList is looked up on the direct superclass of the loader's class, so this works
            // only when that superclass declares it; otherwise NoSuchFieldException is printed and
            // an empty list is returned.
            field.setAccessible(true);
            Object pathList = field.get(pathClassLoader);

            //得到pathList对应的dexElements
            Field dexElementsField = pathList.getClass().getDeclaredField("dexElements");
            dexElementsField.setAccessible(true);
            Object dexElements = dexElementsField.get(pathList);

            Field dexFileField = null;

            int length = Array.getLength(dexElements);

            for (int i = 0; i < length; i++) {
                Object dexPath = Array.get(dexElements, i);

                // The dexFile field is looked up once, on the first element, and reused for the
                // rest, so every element must share that class; elements whose dexFile is null are
                // skipped.
                if (dexFileField == null) {
                    dexFileField = dexPath.getClass().getDeclaredField("dexFile");
                    dexFileField.setAccessible(true);
                }
                DexFile dexFile = (DexFile) dexFileField.get(dexPath);

                if (dexFile != null) {
                    dexs.add(dexFile);
                }
            }

            for (DexFile dex : dexs) {
                Enumeration<String> entries = dex.entries();
                while (entries.hasMoreElements()) {
                    // The match is a substring test on the full class name, so for package com.a.b
                    // both com.a.b.sub.X and com.a.bc.Y pass. Class.forName also runs each match's
                    // static initializer, and a ClassNotFoundException ends the whole scan with an
                    // empty result.
                    String entryName = entries.nextElement();
                    //对比路径名
                    if (entryName.contains(pack)) {
                        //加载这个类到内存,返回结果
                        if (cl.isAssignableFrom(Class.forName(entryName))) {
                            classes.add(Class.forName(entryName));
                        }
                    }
                }
            }
        } catch (NoSuchFieldException e) {
            // Reflection failures are printed and the classes found so far are returned.
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return classes;
    }
}
