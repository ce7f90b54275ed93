// Build helper run by Maven (exec-maven-plugin: `java JoinedSources.java <srcRoot> <outDir> <list>`, JDK 17).
// The app's sources stay where they are (src/main/java); the modules join the build one by one.
// This lays a source tree of symbolic links to just the joined folders and files, which javac and kotlinc
// then compile: <list> holds paths relative to <srcRoot>, separated by ':' (a folder brings all below it).
import java.io.IOException;
import java.nio.file.*;
import java.util.Comparator;
import java.util.stream.Stream;

public class JoinedSources {
  public static void main(String[] args) throws IOException {
    Path src = Path.of(args[0]).toAbsolutePath().normalize(), out = Path.of(args[1]).toAbsolutePath().normalize();
    if (Files.exists(out)) {
      try (Stream<Path> s = Files.walk(out)) {
        for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
      }
    }
    Files.createDirectories(out);
    int n = 0;
    for (String rel : args[2].split("[:\\s]+")) {
      if (rel.isBlank()) continue;
      Path target = src.resolve(rel).normalize();
      if (!Files.exists(target)) throw new IllegalArgumentException("no such source: " + target);
      // one link a file: kotlinc does not descend into linked folders
      try (Stream<Path> files = Files.walk(target)) {
        for (Path f : files.filter(Files::isRegularFile).toList()) {
          Path link = out.resolve(src.relativize(f));
          Files.createDirectories(link.getParent());
          Files.createSymbolicLink(link, f);
        }
      }
      n++;
    }
    System.out.println("[JoinedSources] " + n + " folders and files of " + src + " -> " + out);
  }
}
