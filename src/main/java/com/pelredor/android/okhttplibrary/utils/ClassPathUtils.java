/*
 * Finds the classes under a package, subpackages included, on a plain JVM class path of
 * directories or jar files. Class names are first gathered from every location the parent class's
 * loader returns for the package path. Each name is then loaded without initialisation and kept if
 * it is the parent type or a subtype of it.
 */
package com.pelredor.android.okhttplibrary.utils;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * 非dex环境（JVM类路径，目录或jar）下扫描包中的类，供各Client查找接口的实现类
 */
public class ClassPathUtils {

    /**
     * 包名（含子包）下所有可赋值给parentClass的类
     */
    public static List<Class> getClasses(String packageName, Class<?> parentClass) throws IOException {
        List<String> classNames = new ArrayList<>();
        ClassLoader loader = parentClass.getClassLoader();
        String path = packageName.replace('.', '/');
        // A package may span several class path entries, so the names from every returned URL are
        // pooled.
        Enumeration<URL> resources = loader.getResources(path);
        while (resources.hasMoreElements()) {
            URL url = resources.nextElement();
            if ("file".equals(url.getProtocol())) {
                findInDirectory(new File(URLDecoder.decode(url.getFile(), "UTF-8")), packageName, classNames);
            } else if ("jar".equals(url.getProtocol())) {
                JarFile jarFile = ((JarURLConnection) url.openConnection()).getJarFile();
                Enumeration<JarEntry> entries = jarFile.entries();
                while (entries.hasMoreElements()) {
                    String name = entries.nextElement().getName();
                    // The prefix check also keeps subpackages; for the entry "com/a/b/Foo.class"
                    // the last six characters ".class" are cut and slashes become dots, giving
                    // "com.a.b.Foo".
                    if (name.startsWith(path + "/") && name.endsWith(".class")) {
                        classNames.add(name.substring(0, name.length() - 6).replace('/', '.'));
                    }
                }
            }
        }
        List<Class> classes = new ArrayList<>();
        for (String className : classNames) {
            try {
                // Passing false loads the class without running its static initialisers; the
                // contains check drops a class found through two class path entries.
                Class<?> clazz = Class.forName(className, false, loader);
                if (parentClass.isAssignableFrom(clazz) && !classes.contains(clazz)) {
                    classes.add(clazz);
                }
            } catch (Throwable e) {
                // 无法加载的类跳过
            }
        }
        return classes;
    }

    private static void findInDirectory(File dir, String packageName, List<String> classNames) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                findInDirectory(file, packageName + "." + file.getName(), classNames);
            } else if (file.getName().endsWith(".class")) {
                classNames.add(packageName + "." + file.getName().substring(0, file.getName().length() - 6));
            }
        }
    }
}
