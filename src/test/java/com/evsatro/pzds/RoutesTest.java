/*
 * Scans the app's Java and Kotlin sources for every navigation target. These are route constants
 * named outside their holder files, literal paths passed to build, and service interfaces passed
 * to navigation or getService, which are turned into full names through each file's imports. Each
 * path is then completed against ARouter's route table and must point at a class of the kind its
 * route type needs. Each service must be returned by ARouter. All failures go into one list, so a
 * single run reports them all.
 */
package com.evsatro.pzds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.router.RouterActivityPath;
import com.evsatro.base.router.RouterFragmentPath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Every route the code navigates to (the RouterActivityPath and RouterFragmentPath constants, the
 * paths written out in build("/x/Y") calls) and every ARouter service it looks up resolves to its
 * class through the routes that PanZhiApplication's ARouter.init loaded at the start.
 */
@RunWith(RobolectricTestRunner.class)
public class RoutesTest {

    /**
     * Captures a slash-led path literal given as build's first argument: for build("/sign/Login")
     * the group is /sign/Login. build(path) and concatenated strings are not matched.
     */
    private static final Pattern LITERAL = Pattern.compile("build\\(\\s*\"(/[^\"]+)\"\\s*[,)]");
    /**
     * Matches upper-case identifiers of two or more characters, the shape of constant names. Other
     * words such as URL also match, but they only count if a holder has a field of that name.
     */
    private static final Pattern NAME = Pattern.compile("\\b[A-Z][A-Z0-9_]+\\b");
    /**
     * Matches a lookup by an interface whose name starts with I, in Java form (IFoo.class) or
     * Kotlin form (IFoo::class.java), and captures the simple name.
     */
    private static final Pattern SERVICE = Pattern.compile("(?:navigation|getService)\\(\\s*(I\\w+)(?:\\.class|::class\\.java)\\s*\\)");

    private static List<Path> sources() throws IOException {
        // The working directory may be the module or one level inside it, so both relative roots
        // are tried.
        Path root = Files.isDirectory(Paths.get("src/main/java")) ? Paths.get("src/main/java") : Paths.get("../src/main/java");
        // Files.walk keeps directory handles open until its stream is closed, hence the
        // try-with-resources.
        try (Stream<Path> files = Files.walk(root.resolve("com/evsatro"))) {
            return files.filter(f -> f.toString().endsWith(".java") || f.toString().endsWith(".kt")).collect(Collectors.toList());
        }
    }

    /** The paths of the holder's constants that the code names (used: the names in the other files). */
    private static void constants(Class<?> holder, Set<String> used, Set<String> into) throws IllegalAccessException {
        // Only the holder's nested classes are read, so constants are found one group deep, as in
        // RouterActivityPath.Launch.PAGER_GUIDE.
        for (Class<?> group : holder.getDeclaredClasses()) {
            for (Field field : group.getDeclaredFields()) {
                // A constant counts only if some other source names it, so constants nothing uses
                // are not required to resolve.
                if (Modifier.isPublic(field.getModifiers()) && field.getType() == String.class && used.contains(field.getName())) {
                    into.add((String) field.get(null));
                }
            }
        }
    }

    @Test
    public void everyPathAndServiceTheCodeNavigatesToResolvesToItsClass() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof PanZhiApplication);
        Set<String> paths = new TreeSet<>();
        Set<String> services = new TreeSet<>();
        Set<String> used = new java.util.HashSet<>();
        for (Path file : sources()) {
            String text = new String(Files.readAllBytes(file), java.nio.charset.StandardCharsets.UTF_8);
            // The holder files are skipped when collecting names; otherwise every constant they
            // declare would count as used.
            if (!file.getFileName().toString().matches("Router(Activity|Fragment)Path\\.java")) {
                Matcher name = NAME.matcher(text);
                while (name.find()) {
                    used.add(name.group());
                }
            }
            Matcher literal = LITERAL.matcher(text);
            while (literal.find()) {
                paths.add(literal.group(1));
            }
            Matcher service = SERVICE.matcher(text);
            while (service.find()) {
                // The simple name becomes a full class name through its import in the same file.
                // If the file has no such import, null is recorded and later reported as the text
                // null.
                Matcher imported = Pattern.compile("import\\s+([\\w.]+\\." + service.group(1) + ")\\b").matcher(text);
                services.add(imported.find() ? imported.group(1) : null);
            }
        }
        constants(RouterActivityPath.class, used, paths);
        constants(RouterFragmentPath.class, used, paths);
        // Fails a scan that found almost nothing, which would otherwise pass the resolution check
        // with an empty list.
        assertTrue(paths.size() > 100);

        List<String> unresolved = new ArrayList<>();
        for (String path : paths) {
            Postcard route = ARouter.getInstance().build(path);
            try {
                // completion fills in the destination and route type from the route table, and
                // throws NoRouteFoundException for an unknown path.
                LogisticsCenter.completion(route);
            } catch (NoRouteFoundException e) {
                unresolved.add(path);
                continue;
            }
            // Activity routes must point at an Activity, fragment routes at an androidx Fragment,
            // and any other type at an IProvider. For example, an ACTIVITY route whose class is a
            // Fragment is listed as path -> class.
            Class<?> type = route.getType() == RouteType.ACTIVITY ? Activity.class
                    : route.getType() == RouteType.FRAGMENT ? Fragment.class : IProvider.class;
            if (!type.isAssignableFrom(route.getDestination())) {
                unresolved.add(path + " -> " + route.getDestination());
            }
        }
        for (String service : services) {
            // navigation(Class) looks the service up by its interface; a null result means no
            // provider was found.
            if (service == null || ARouter.getInstance().navigation(Class.forName(service)) == null) {
                unresolved.add(String.valueOf(service));
            }
        }
        // Comparing against an empty list makes a failure print every unresolved entry at once.
        assertEquals(new ArrayList<String>(), unresolved);
    }
}
