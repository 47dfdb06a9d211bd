/*
 * Runs after AarTool and reads its output: list.txt for the library folders, each folder's
 * AndroidManifest.xml and R.txt, merged-res and merged-assets. main sets the order of work. The
 * manifest must be merged before aapt reads it through -M, and the assets tree must be built
 * before it is passed with -A. aapt's R.txt must also exist before readSymbols and writeLibraryR
 * can turn the library R.txt files into Java with the app's ids. The methods share no state beyond
 * the paths main passes along.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Prepares the app module's sources and resources for a Maven build that has no Android plug-in.
 * Usage: java AppTool.java <repository root> <target dir> <aar dir> <framework-res.apk>
 * 1. Copies src/main/java to target/src, less the files named in not-compiled.txt, and empties
 *    target/classes so that no class of an earlier build stands in for a file left out.
 * 2. Merges the libraries' providers, receivers and services into the manifest.
 * 3. Links src/main/res with every library's res through aapt, and packs the libraries' assets with src/main/assets:
 *    the app's R, the resource apk, R.txt.
 * 4. Writes each library's R class from its R.txt with the ids of the linked table.
 * 5. Writes Robolectric's test_config.properties.
 */
public class AppTool {
  /**
   * The app's package: it replaces ${applicationId} in the merged manifest, is written as
   * android_custom_package, and never gets a library R class.
   */
  static final String PACKAGE = "com.gps.locationtracker.phonetracker.phonefinder.location";
  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  static final String TOOLS_NS = "http://schemas.android.com/tools";

  public static void main(String[] args) throws Exception {
    // Paths are made absolute so that the paths written to test_config.properties do not depend on
    // the working directory of whatever reads them.
    Path root = Path.of(args[0]).toAbsolutePath().normalize();
    Path target = Path.of(args[1]).toAbsolutePath();
    Path aarDir = Path.of(args[2]).toAbsolutePath();
    String framework = args[3];
    copySources(root, target.resolve("src"));
    // Kotlin and javac compile the whole tree each time: classes of files that left the build must go.
    deleteTree(target.resolve("classes"));
    List<Path> libs = new ArrayList<>();
    // Blank lines are skipped. The order follows list.txt, which is classpath order, and decides
    // which library wins a duplicate package below.
    for (String n : Files.readAllLines(aarDir.resolve("list.txt"))) if (!n.isBlank()) libs.add(aarDir.resolve(n));
    Path manifest = target.resolve("manifest/AndroidManifest.xml");
    mergeManifest(root.resolve("src/main/AndroidManifest.xml"), libs, manifest);
    Path gen = target.resolve("generated-sources/r");
    // gen is rebuilt on each run, so R classes of libraries no longer on the classpath disappear.
    deleteTree(gen);
    Files.createDirectories(gen);
    Path symbols = target.resolve("symbols");
    Files.createDirectories(symbols);
    Path apk = target.resolve("resources.ap_");
    // -m makes aapt write R.java into package directories under -J, and -f lets it overwrite the
    // apk from a previous run.
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
        "--no-version-vectors", "--max-res-version", "29", "-M", manifest.toString(), "-I", framework));
    Path res = root.resolve("src/main/res");
    if (Files.isDirectory(res)) { cmd.add("-S"); cmd.add(res.toString()); }
    cmd.add("-S");
    cmd.add(aarDir.resolve("merged-res").toString());
    // The libraries' assets, then the app's own over them, as a packaged app holds them.
    Path assets = target.resolve("assets");
    // copyTree overwrites, so the app's own asset wins over a library's at the same path. When
    // neither source exists, no assets dir is created, and neither -A nor android_merged_assets is
    // set.
    deleteTree(assets);
    copyTree(aarDir.resolve("merged-assets"), assets);
    copyTree(root.resolve("src/main/assets"), assets);
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    cmd.addAll(List.of("-J", gen.toString(), "-F", apk.toString(), "--output-text-symbols", symbols.toString()));
    // inheritIO shows aapt's messages in the build log; any nonzero exit stops the build before
    // symbols are read.
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    // Keys are a type and a name, such as color x, the same keys writeLibraryR looks up.
    Map<String, String> ids = readSymbols(symbols.resolve("R.txt"));
    // Seeding done with PACKAGE skips any library whose manifest package equals the app's.
    // done.add also skips a later library with an already written package, so each R.java is
    // written once, by the first library in list order.
    Set<String> done = new HashSet<>(Set.of(PACKAGE));
    for (Path l : libs) {
      Path rtxt = l.resolve("R.txt");
      String pkg = packageOf(l.resolve("AndroidManifest.xml"));
      // Libraries without a package or an R.txt are skipped.
      if (pkg == null || !Files.exists(rtxt) || !done.add(pkg)) continue;
      writeLibraryR(pkg, rtxt, ids, gen);
    }
    Path cfg = target.resolve("test-config/com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Properties props = new Properties();
    props.setProperty("android_merged_manifest", manifest.toString());
    props.setProperty("android_resource_apk", apk.toString());
    props.setProperty("android_custom_package", PACKAGE);
    if (Files.isDirectory(assets)) props.setProperty("android_merged_assets", assets.toString());
    // Properties.store escapes backslashes and colons, so the paths load back unchanged.
    try (Writer w = Files.newBufferedWriter(cfg)) { props.store(w, null); }
  }

  static void copyTree(Path from, Path to) throws IOException {
    // A missing source is a no-op. Only regular files are copied, so empty directories are not
    // recreated.
    if (!Files.isDirectory(from)) return;
    try (var s = Files.walk(from)) {
      for (Path f : s.filter(Files::isRegularFile).toList()) {
        Path t = to.resolve(from.relativize(f).toString());
        Files.createDirectories(t.getParent());
        Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void copySources(Path root, Path out) throws IOException {
    Path src = root.resolve("src/main/java");
    Set<String> skip = new HashSet<>();
    Path list = root.resolve("not-compiled.txt");
    if (Files.exists(list))
      for (String l : Files.readAllLines(list)) if (!l.isBlank() && !l.startsWith("#")) skip.add(l.trim());
    // The output is wiped first, so files newly listed here or deleted from the source do not
    // linger.
    deleteTree(out);
    try (var s = Files.walk(src)) {
      for (Path f : s.filter(Files::isRegularFile).toList()) {
        // Entries match the path relative to the repository root as Path.toString renders it, for
        // example src/main/java/a/B.kt where the separator is /.
        if (skip.contains(root.relativize(f).toString())) continue;
        Path t = out.resolve(src.relativize(f).toString());
        Files.createDirectories(t.getParent());
        Files.copy(f, t);
      }
    }
  }

  static void mergeManifest(Path app, List<Path> libs, Path out) throws Exception {
    DocumentBuilderFactory fac = DocumentBuilderFactory.newInstance();
    fac.setNamespaceAware(true);
    Document doc = fac.newDocumentBuilder().parse(app.toFile());
    // Library components are appended to the app's first application element.
    Element application = (Element) doc.getElementsByTagName("application").item(0);
    Map<String, Element> byName = new HashMap<>();
    for (Path l : libs) {
      Path m = l.resolve("AndroidManifest.xml");
      if (!Files.exists(m)) continue;
      Document lib = fac.newDocumentBuilder().parse(m.toFile());
      NodeList apps = lib.getElementsByTagName("application");
      if (apps.getLength() == 0) continue;
      for (Node c = apps.item(0).getFirstChild(); c != null; c = c.getNextSibling()) {
        // Only direct provider, receiver and service children of a library's application are
        // taken.
        if (!(c instanceof Element e) || !Set.of("provider", "receiver", "service").contains(e.getTagName())) continue;
        Element copy = (Element) doc.importNode(e, true);
        stripTools(copy);
        // getAttributeNS yields an empty string when android:name is absent, so nameless
        // components all collapse into the first one.
        String name = copy.getAttributeNS(ANDROID_NS, "name");
        // byName holds only components taken from libraries, so a component the app manifest
        // already declares is not matched, and the library's copy is still appended.
        Element seen = byName.get(name);
        if (seen == null) {
          byName.put(name, copy);
          application.appendChild(copy);
        } else {
          // A repeated component adds only its child elements, such as intent filters or
          // meta-data, to the first copy; its own attributes are discarded.
          for (Node k = copy.getFirstChild(); k != null; k = k.getNextSibling())
            if (k instanceof Element) seen.appendChild(k.cloneNode(true));
        }
      }
    }
    Files.createDirectories(out.getParent());
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
    StringWriter w = new StringWriter();
    t.transform(new DOMSource(doc), new StreamResult(w));
    // The placeholder is replaced in the serialized text, so it is filled in every attribute and
    // text node at once, for example in an authority written as ${applicationId}.provider.
    Files.writeString(out, w.toString().replace("${applicationId}", PACKAGE));
  }

  static void stripTools(Element e) {
    NamedNodeMap attrs = e.getAttributes();
    // Walks backwards because each removal shifts the later indices of the live map. Besides
    // tools: attributes, this also drops the xmlns:tools declaration, whose value is TOOLS_NS.
    for (int i = attrs.getLength() - 1; i >= 0; i--) {
      Attr a = (Attr) attrs.item(i);
      if (TOOLS_NS.equals(a.getNamespaceURI()) || TOOLS_NS.equals(a.getValue())) e.removeAttributeNode(a);
    }
    for (Node k = e.getFirstChild(); k != null; k = k.getNextSibling()) if (k instanceof Element c) stripTools(c);
  }

  static String packageOf(Path manifest) throws IOException {
    if (!Files.exists(manifest)) return null;
    // A plain text match of the first package="..." in the file; single-quoted values give null.
    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
    return m.find() ? m.group(1) : null;
  }

  /** type name -> value (an int literal or an array initializer) from an R.txt. */
  static Map<String, String> readSymbols(Path rtxt) throws IOException {
    Map<String, String> out = new HashMap<>();
    for (String l : Files.readAllLines(rtxt)) {
      // Splitting into at most four fields keeps an array initializer whole. For example, int[]
      // styleable Foo { 0x7f010000, 0x7f010001 } gives the key styleable Foo and the value {
      // 0x7f010000, 0x7f010001 }.
      String[] f = l.split(" ", 4);
      if (f.length == 4) out.put(f[1] + " " + f[2], f[3]);
    }
    return out;
  }

  static void writeLibraryR(String pkg, Path rtxt, Map<String, String> ids, Path gen) throws IOException {
    // The TreeMap orders the inner classes by type name.
    Map<String, StringBuilder> types = new TreeMap<>();
    for (String l : Files.readAllLines(rtxt)) {
      String[] f = l.split(" ", 4);
      if (f.length != 4) continue;
      boolean array = f[0].equals("int[]");
      // Each library symbol takes the app table's value, and one missing from that table becomes 0
      // or an empty array. Index entries such as int styleable Foo_bar 0 are looked up the same
      // way, so they point into the app's arrays.
      String v = ids.getOrDefault(f[1] + " " + f[2], array ? "{ }" : "0");
      types.computeIfAbsent(f[1], k -> new StringBuilder())
          .append("    public static ").append(array ? "final int[] " : "final int ").append(f[2])
          .append(" = ").append(array ? "new int[] " + v : v).append(";\n");
    }
    StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
    for (var e : types.entrySet())
      sb.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
    sb.append("}\n");
    // Written under gen beside the app's R from aapt, one file per package.
    Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(f.getParent());
    Files.writeString(f, sb.toString());
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (var s = Files.walk(p)) {
      // Reverse order deletes each directory's contents before the directory itself.
      s.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
    }
  }
}
