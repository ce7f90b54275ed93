// Build helper run by Maven (exec-maven-plugin, process-classes; JDK 17 single-file source mode):
//   java --add-exports java.base/jdk.internal.org.objectweb.asm=ALL-UNNAMED ARouterRegister.java <classes> <arouterClasses>
// ARouter finds its route tables (com.alibaba.android.arouter.routes.ARouter$$Root$$*, $$Providers$$*,
// $$Interceptors$$*) by scanning the APK's dex files, which a JVM host has not; an Android build instead lets
// ARouter's register plugin write a register("<table>") call per table into LogisticsCenter.loadRouterMap().
// This does the same for this build: it reads LogisticsCenter.class from <arouterClasses>, adds the calls for
// the tables compiled into <classes> and the library's own (in <arouterClasses>), and writes the result into
// <classes>, ahead of the library's copy.
import java.io.IOException;
import java.nio.file.*;
import java.util.List;
import java.util.stream.Stream;
import jdk.internal.org.objectweb.asm.*;

public class ARouterRegister {
  static final String CENTER = "com/alibaba/android/arouter/core/LogisticsCenter.class";
  static final String ROUTES = "com/alibaba/android/arouter/routes";

  public static void main(String[] args) throws IOException {
    Path classes = Path.of(args[0]), lib = Path.of(args[1]);
    // the app's tables and the library's own (its interceptor and autowired services), as the plugin finds both
    List<String> tables = Stream.concat(tablesIn(classes), tablesIn(lib)).sorted().toList();
    ClassReader reader = new ClassReader(Files.readAllBytes(lib.resolve(CENTER)));
    ClassWriter writer = new ClassWriter(reader, 0);
    reader.accept(new ClassVisitor(Opcodes.ASM7, writer) {
      @Override
      public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] ex) {
        MethodVisitor mv = super.visitMethod(access, name, desc, sig, ex);
        if (!name.equals("loadRouterMap")) return mv;
        return new MethodVisitor(Opcodes.ASM7, mv) {
          @Override
          public void visitInsn(int opcode) {
            if (opcode == Opcodes.RETURN) {
              for (String t : tables) {
                super.visitLdcInsn(t);
                super.visitMethodInsn(Opcodes.INVOKESTATIC, "com/alibaba/android/arouter/core/LogisticsCenter",
                    "register", "(Ljava/lang/String;)V", false);
              }
            }
            super.visitInsn(opcode);
          }

          @Override
          public void visitMaxs(int maxStack, int maxLocals) {
            super.visitMaxs(Math.max(maxStack, 1), maxLocals);
          }
        };
      }
    }, 0);
    Path out = classes.resolve(CENTER);
    Files.createDirectories(out.getParent());
    Files.write(out, writer.toByteArray());
    System.out.println("[ARouterRegister] " + tables.size() + " route tables registered in " + out);
  }

  static Stream<String> tablesIn(Path root) throws IOException {
    Path dir = root.resolve(ROUTES);
    if (!Files.isDirectory(dir)) {
      return Stream.empty();
    }
    try (Stream<Path> s = Files.list(dir)) {
      return s.map(p -> p.getFileName().toString())
          .filter(n -> n.matches("ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$[^$]+\\.class"))
          .map(n -> (ROUTES + "/" + n.substring(0, n.length() - 6)).replace('/', '.'))
          .toList().stream();
    }
  }
}
