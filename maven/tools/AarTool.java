/*
 * Turns the classpath's AAR files into inputs that plain aapt and javac can use. Jar entries go
 * straight into the classes dir, while each library's res passes through filterRes, which checks
 * values files with fixValues and other XML with fixXml against the names loadFramework reads. The
 * static framework, macros and fractions sets are shared state: loadFramework must fill framework
 * before any filterRes runs, and filterRes resets macros and fractions for each library. Only
 * after all libraries are unpacked does unifyAttrFormats rewrite attr formats across them, and
 * then mergeRes builds merged-res in the numbered order that list.txt records.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Unpacks the AAR libraries for a Maven build that has no Android plug-in.
 * Usage: java AarTool.java <classpath file> <classes dir> <aar dir> <framework-res.apk>
 * Every AAR's classes.jar and libs/*.jar are merged into the classes dir; its res/, R.txt and
 * manifest go to aar dir/NNN-name/, with the res rewritten so that Debian's aapt (v1, API 29) can link it;
 * their assets/ go together to aar dir/merged-assets/.
 */
public class AarTool {
  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  static final String APP_NS = "http://schemas.android.com/apk/res-auto";
  /**
   * Framework resource names as type/name, such as attr/x. loadFramework fills it once, and
   * knownRef, knownAttr and fixXml look names up in it.
   */
  static Set<String> framework = new HashSet<>();
  /**
   * One library's macro names mapped to their trimmed text. collectMacros fills it and macro()
   * reads it; filterRes clears it per library, so one AAR's macros never expand in another.
   */
  static Map<String, String> macros = new HashMap<>();
  /**
   * Names of one library's dimen entries whose text ends in %, reset together with macros.
   */
  static Set<String> fractions = new HashSet<>();

  public static void main(String[] args) throws Exception {
    // Trimmed so that a trailing newline in the classpath file cannot break the comparison with
    // the stamp.
    String cp = Files.readString(Path.of(args[0])).trim();
    Path classes = Path.of(args[1]);
    Path aarDir = Path.of(args[2]);
    Path stamp = aarDir.resolve("classpath.txt");
    Path assets = aarDir.resolve("merged-assets");
    // The stamp holds the classpath of the last complete run and is written last, after deleteTree
    // has removed the old one. A run that fails midway therefore leaves no stamp, and the next run
    // redoes everything. A matching stamp with both output dirs present skips all work.
    if (Files.exists(stamp) && Files.readString(stamp).equals(cp) && Files.isDirectory(classes) && Files.isDirectory(assets)) return;
    // Framework names are read before anything is deleted, so when aapt yields none the exception
    // leaves the previous output in place.
    loadFramework(args[3]);
    deleteTree(classes);
    Files.createDirectories(classes);
    deleteTree(aarDir);
    // Creating merged-assets also recreates aarDir itself.
    Files.createDirectories(assets);
    List<String> list = new ArrayList<>();
    int n = 0;
    // An empty classpath gives no entries rather than one empty string. Non-AAR entries such as
    // plain jars are skipped and take no number.
    for (String entry : cp.isEmpty() ? new String[0] : cp.split(File.pathSeparator)) {
      if (!entry.endsWith(".aar")) continue;
      String name = Path.of(entry).getFileName().toString().replaceAll("\\.aar$", "");
      // The three-digit index keeps folders in classpath order under sorting and keeps them apart
      // when two AARs share a file name: if the third AAR is lib-1.0.aar, it goes to 002-lib-1.0.
      Path out = aarDir.resolve(String.format("%03d-%s", n++, name));
      Files.createDirectories(out);
      try (ZipFile zip = new ZipFile(entry)) {
        for (ZipEntry e : Collections.list(zip.entries())) {
          String en = e.getName();
          if (e.isDirectory()) continue;
          // Jars are merged in classpath order, and mergeJar keeps the first copy of each class,
          // so an earlier AAR wins.
          if (en.equals("classes.jar") || (en.startsWith("libs/") && en.endsWith(".jar"))) {
            mergeJar(zip.getInputStream(e), classes);
          } else if (en.startsWith("res/") || en.equals("R.txt") || en.equals("AndroidManifest.xml")) {
            Path p = out.resolve(en);
            Files.createDirectories(p.getParent());
            Files.copy(zip.getInputStream(e), p, StandardCopyOption.REPLACE_EXISTING);
          } else if (en.startsWith("assets/")) {
            // Assets from all libraries land in one tree with REPLACE_EXISTING, so for the same
            // path the later AAR's file is kept.
            Path p = assets.resolve(en.substring("assets/".length()));
            Files.createDirectories(p.getParent());
            Files.copy(zip.getInputStream(e), p, StandardCopyOption.REPLACE_EXISTING);
          }
        }
      }
      // Filtering happens per library, right after extraction, because macros and fractions belong
      // to that library alone.
      if (Files.isDirectory(out.resolve("res"))) filterRes(out.resolve("res"));
      // Every AAR is listed, with or without res; later steps skip folders that lack res.
      list.add(out.getFileName().toString());
    }
    // Formats are unified before mergeRes, which keeps only the first library's copy of each
    // styleable attr; after unification, that copy already carries every format.
    unifyAttrFormats(aarDir, list);
    mergeRes(aarDir, list);
    // list.txt gives AppTool the folder names in classpath order.
    Files.write(aarDir.resolve("list.txt"), list);
    Files.writeString(stamp, cp);
  }

  /**
   * aapt v1 loses resources when given more than about 35 res folders, so the libraries' res are
   * merged into aar dir/merged-res: in list order, the first library's file or value wins.
   */
  static void mergeRes(Path aarDir, List<String> libs) throws Exception {
    Path merged = aarDir.resolve("merged-res");
    // Holds the folder/type/name keys already emitted. It is shared across all libraries and
    // files, so a repeat within the same library is dropped too.
    Set<String> keys = new HashSet<>();
    // Maps each styleable name to its attrs, with the first library's attrs first. It is filled
    // from every library's plain values folder before any output is written, so the first library
    // to declare a styleable can emit the union.
    Map<String, Map<String, Element>> styleables = new HashMap<>();
    for (String l : libs) {
      Path values = aarDir.resolve(l).resolve("res/values");
      if (!Files.isDirectory(values)) continue;
      try (var s = Files.list(values)) {
        for (Path f : s.sorted().toList())
          for (Element e : children(parse(f).getDocumentElement()))
            if (e.getTagName().equals("declare-styleable")) {
              Map<String, Element> attrs = styleables.computeIfAbsent(e.getAttribute("name"), k -> new LinkedHashMap<>());
              // putIfAbsent keeps the first library's definition of an attr that several libraries
              // list under the same styleable.
              for (Element a : children(e)) attrs.putIfAbsent(a.getAttribute("name"), a);
            }
      }
    }
    // n counts only libraries that have res, starting at 1, and prefixes their values files so
    // that files with the same name from two libraries sit side by side. For example, the first
    // such library's values/values.xml becomes merged-res/values/001_values.xml.
    int n = 0;
    for (String l : libs) {
      Path res = aarDir.resolve(l).resolve("res");
      if (!Files.isDirectory(res)) continue;
      n++;
      List<Path> dirs;
      try (var s = Files.list(res)) { dirs = s.sorted().toList(); }
      for (Path d : dirs) {
        String folder = d.getFileName().toString();
        Path outDir = merged.resolve(folder);
        Files.createDirectories(outDir);
        List<Path> files;
        try (var s = Files.list(d)) { files = s.sorted().toList(); }
        for (Path f : files) {
          if (!folder.startsWith("values")) {
            Path t = outDir.resolve(f.getFileName().toString());
            // Non-values files are whole resources, so the first library's file of that name in
            // that folder is kept.
            if (!Files.exists(t)) Files.copy(f, t);
            continue;
          }
          Document doc = parse(f);
          Element root = doc.getDocumentElement();
          for (Element e : children(root)) {
            // An item with a type attribute counts as that type, so item type="id" name="x" and a
            // later id name="x" share one key.
            String type = e.getTagName().equals("item") && e.hasAttribute("type") ? e.getAttribute("type") : e.getTagName();
            // children returns a copy of the child list, so removing a duplicate here does not
            // disturb the loop.
            if (!keys.add(folder + "/" + type + "/" + e.getAttribute("name"))) root.removeChild(e);
            else if (type.equals("declare-styleable") && folder.equals("values")) {
              for (Element a : children(e)) e.removeChild(a);
              for (Element a : styleables.get(e.getAttribute("name")).values()) e.appendChild(doc.importNode(a, true));
            }
          }
          write(doc, outDir.resolve(String.format("%03d_%s", n, f.getFileName())));
        }
      }
    }
  }

  /** aapt v1 refuses one attr declared with two formats by two libraries: each gets the union. */
  static void unifyAttrFormats(Path aarDir, List<String> libs) throws Exception {
    Map<String, Set<String>> formats = new HashMap<>();
    Map<String, Set<String>> seen = new HashMap<>();
    List<Path> files = new ArrayList<>();
    for (String l : libs) {
      Path res = aarDir.resolve(l).resolve("res");
      if (!Files.isDirectory(res)) continue;
      try (var s = Files.walk(res)) {
        // Walks every file under res but keeps only XML whose parent folder starts with values,
        // which includes qualified folders such as values-v21.
        files.addAll(s.filter(f -> f.getParent().getFileName().toString().startsWith("values")
            && f.toString().endsWith(".xml")).toList());
      }
    }
    for (Path f : files) {
      for (Element a : attrs(parse(f))) {
        if (!a.hasAttribute("format")) continue;
        String name = a.getAttribute("name");
        // attrs() returns attr elements at any depth, both top level and inside styleables, and
        // matches them by name alone. The TreeSet sorts the tokens so the joined union is the same
        // string in every library.
        formats.computeIfAbsent(name, k -> new TreeSet<>()).addAll(List.of(a.getAttribute("format").split("\\|")));
        // seen holds the raw format strings, so reference|color and color|reference count as two
        // different strings and are both rewritten to color|reference.
        seen.computeIfAbsent(name, k -> new HashSet<>()).add(a.getAttribute("format"));
      }
    }
    for (Path f : files) {
      Document doc = parse(f);
      boolean changed = false;
      for (Element a : attrs(doc)) {
        String name = a.getAttribute("name");
        // Only names declared with more than one format string are touched. For example, color in
        // one library and reference|color in another both become color|reference, while an attr
        // without a format stays without one.
        if (a.hasAttribute("format") && seen.get(name).size() > 1) {
          a.setAttribute("format", String.join("|", formats.get(name)));
          changed = true;
        }
      }
      if (changed) write(doc, f);
    }
  }

  /**
   * Returns every attr element at any depth in document order, copied out of the live NodeList.
   */
  static List<Element> attrs(Document doc) {
    List<Element> out = new ArrayList<>();
    NodeList nl = doc.getElementsByTagName("attr");
    for (int i = 0; i < nl.getLength(); i++) out.add((Element) nl.item(i));
    return out;
  }

  static void loadFramework(String apk) throws Exception {
    // Stderr is merged into the stream being read, so a full error pipe cannot stall aapt while
    // stdout is drained.
    Process p = new ProcessBuilder("aapt", "dump", "resources", apk).redirectErrorStream(true).start();
    Pattern pat = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-zA-Z0-9_]+/[^:]+): flags=0x([0-9a-f]+)");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
      for (String line; (line = r.readLine()) != null; ) {
        Matcher m = pat.matcher(line);
        // Only spec lines whose flags have bit 0x40000000 set are kept, stored as type/name; for
        // example, android:attr/x yields attr/x.
        if (m.find() && (Long.parseLong(m.group(2), 16) & 0x40000000L) != 0) framework.add(m.group(1));
      }
    }
    // The output is fully read before waiting, so the process can finish. An empty result, not the
    // exit code, is what signals failure.
    p.waitFor();
    if (framework.isEmpty()) throw new IllegalStateException("no framework resources read from " + apk);
  }

  static void mergeJar(InputStream in, Path classes) throws IOException {
    // Left open, because closing it would also close the AAR entry stream it wraps, which main's
    // ZipFile owns.
    ZipInputStream z = new ZipInputStream(in);
    for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
      String en = e.getName();
      // By operator precedence, this skips directories, module-info.class, and META-INF entries
      // other than services files and .kotlin_module files. Signatures and manifests of the
      // separate jars therefore never reach the merged dir.
      if (e.isDirectory() || en.startsWith("META-INF/") && !en.startsWith("META-INF/services/")
          && !en.endsWith(".kotlin_module") || en.equals("module-info.class")) continue;
      Path p = classes.resolve(en);
      // If an earlier jar already wrote this service file, this jar's lines are appended after a
      // newline, so every provider stays listed.
      if (Files.exists(p) && en.startsWith("META-INF/services/")) {
        Files.write(p, ("\n" + new String(z.readAllBytes(), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8),
            StandardOpenOption.APPEND);
        continue;
      }
      // Any other path that already exists keeps the first jar's copy.
      if (Files.exists(p)) continue;
      Files.createDirectories(p.getParent());
      // Copies only the current entry, since ZipInputStream reads up to the end of that entry.
      Files.copy(z, p);
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (var s = Files.walk(p)) {
      // Reverse lexicographic order puts each path after its contents, so files are deleted before
      // the directories that hold them.
      s.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
    }
  }

  static boolean tooNew(String folder) {
    Matcher m = Pattern.compile("-v(\\d+)").matcher(folder);
    // Looks only at the first -vN qualifier: values-v31 and drawable-v30 are dropped, while
    // values-v29 and layout are kept. This matches the --max-res-version 29 that AppTool passes to
    // aapt.
    return m.find() && Integer.parseInt(m.group(1)) >= 30;
  }

  static void filterRes(Path res) throws Exception {
    List<Path> dirs;
    try (var s = Files.list(res)) { dirs = s.sorted().toList(); }
    // Folders for API 30 and up are deleted first, so neither macro collection nor rewriting sees
    // them.
    for (Path d : dirs) if (tooNew(d.getFileName().toString())) deleteTree(d);
    try (var s = Files.list(res)) { dirs = s.sorted().toList(); }
    // Macros and fractions are collected from all of this library's values folders before any file
    // is rewritten, because a file may use a macro or fraction defined in another file or folder.
    macros.clear();
    fractions.clear();
    for (Path d : dirs) {
      if (!d.getFileName().toString().startsWith("values")) continue;
      try (var s = Files.list(d)) {
        for (Path f : s.toList()) collectMacros(f);
      }
    }
    for (Path d : dirs) {
      boolean values = d.getFileName().toString().startsWith("values");
      try (var s = Files.list(d)) {
        for (Path f : s.toList()) {
          if (!f.toString().endsWith(".xml")) continue;
          if (values && f.getFileName().toString().equals("public.xml")) { Files.delete(f); continue; }
          Document doc = parse(f);
          // Every XML file is rewritten, whether changed or not; non-XML files such as images are
          // left as they are.
          if (values) fixValues(doc); else fixXml(doc.getDocumentElement(), doc);
          write(doc, f);
        }
      }
    }
  }

  static Document parse(Path f) throws Exception {
    DocumentBuilderFactory fac = DocumentBuilderFactory.newInstance();
    // Namespace awareness is needed by fixXml, which matches attributes by namespace URI and local
    // name.
    fac.setNamespaceAware(true);
    return fac.newDocumentBuilder().parse(f.toFile());
  }

  static void write(Document doc, Path f) throws Exception {
    // An identity transform overwrites the file with the DOM as it stands, whitespace nodes
    // included.
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
    try (OutputStream o = Files.newOutputStream(f)) {
      t.transform(new DOMSource(doc), new StreamResult(o));
    }
  }

  static void collectMacros(Path f) throws Exception {
    if (!f.toString().endsWith(".xml")) return;
    Document doc = parse(f);
    for (Element e : children(doc.getDocumentElement())) {
      // Only top-level entries count. A dimen such as name="w" with text 50% puts w into
      // fractions, so fixValues retypes it as a fraction and macro turns @dimen/w into
      // @fraction/w.
      if (e.getTagName().equals("macro")) macros.put(e.getAttribute("name"), e.getTextContent().trim());
      if (e.getTagName().equals("dimen") && e.getTextContent().trim().endsWith("%")) fractions.add(e.getAttribute("name"));
    }
  }

  /**
   * Returns a snapshot of the element children, so callers may remove or rename them while
   * iterating.
   */
  static List<Element> children(Element e) {
    List<Element> out = new ArrayList<>();
    for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
      if (c instanceof Element) out.add((Element) c);
    return out;
  }

  /** Replaces @macro/x and tells whether every framework reference in the value exists in API 29. */
  static String macro(String v) {
    // 7 is the length of both @macro/ and @dimen/. An unknown macro is left as written, and a
    // macro's own value is not expanded again; null and any other value pass through unchanged.
    if (v != null && v.startsWith("@macro/")) return macros.getOrDefault(v.substring(7), v);
    if (v != null && v.startsWith("@dimen/") && fractions.contains(v.substring(7))) return "@fraction/" + v.substring(7);
    return v;
  }

  static boolean knownRef(String v) {
    if (v == null) return true;
    // Only a whole framework reference matches; anything else, such as @string/x or a literal,
    // counts as known. A reference without a type is an attribute, so ?android:x looks up attr/x,
    // while @+android:id/x looks up id/x.
    Matcher m = Pattern.compile("^[@?]\\+?android:(?:([a-zA-Z]+)/)?([A-Za-z0-9_.]+)$").matcher(v.trim());
    if (!m.find()) return true;
    String type = m.group(1) == null ? "attr" : m.group(1);
    return framework.contains(type + "/" + m.group(2));
  }

  static boolean knownAttr(String name) {
    // Names outside the android: prefix are always accepted; 8 is the length of android:.
    return !name.startsWith("android:") || framework.contains("attr/" + name.substring(8));
  }

  static void fixValues(Document doc) {
    Element root = doc.getDocumentElement();
    for (Element e : children(root)) {
      String tag = e.getTagName();
      switch (tag) {
        case "macro", "public", "public-group", "staging-public-group", "staging-public-group-final",
            "overlayable", "eat-comment" -> { root.removeChild(e); continue; }
        // id entries and percent dimens become typed items, which is the form mergeRes reads
        // through the type attribute.
        case "id" -> { doc.renameNode(e, null, "item"); e.setAttribute("type", "id"); }
        case "dimen" -> {
          if (e.getTextContent().trim().endsWith("%")) { doc.renameNode(e, null, "item"); e.setAttribute("type", "fraction"); }
        }
        default -> { }
      }
      // A parent that points at a framework style absent from the framework apk is dropped,
      // leaving the style without a parent.
      if (e.hasAttribute("parent") && !knownRef(e.getAttribute("parent"))) e.removeAttribute("parent");
      if (e.getTagName().equals("declare-styleable")) {
        for (Element a : children(e)) {
          String n = a.getAttribute("name");
          // An android: attr unknown to the framework becomes a local attr named android_x. If it
          // has no format and no enum or flag children, it gets a broad format so the declaration
          // stands on its own. A known attr keeps its framework definition, so its format is
          // removed.
          if (n.startsWith("android:")) {
            if (!knownAttr(n)) {
              a.setAttribute("name", "android_" + n.substring(8));
              if (!a.hasAttribute("format") && children(a).isEmpty())
                a.setAttribute("format", "reference|string|integer|boolean|color|float|dimension|fraction");
            } else a.removeAttribute("format");
          }
        }
        // Styleables skip the item and value checks below.
        continue;
      }
      for (Element c : children(e)) {
        if (c.getTagName().equals("item")) {
          String n = c.getAttribute("name");
          // Style items are expanded first, then dropped if their name is an unknown android: attr
          // or their value is an unknown framework reference. Array items have an empty name, so
          // they are judged by value alone.
          String v = macro(c.getTextContent().trim());
          if (!v.equals(c.getTextContent().trim())) c.setTextContent(v);
          if (!knownAttr(n) || !knownRef(v)) e.removeChild(c);
        }
      }
      // Elements without element children are plain values; for example, a color whose text is
      // @android:color/x missing from the framework is removed entirely. A style left with no
      // items also lands here, but its blank text passes knownRef, so it is kept.
      if (children(e).isEmpty()) {
        String v = e.getTextContent().trim();
        String m = macro(v);
        if (!m.equals(v)) e.setTextContent(m);
        if (!knownRef(m)) root.removeChild(e);
      }
    }
  }

  static void fixXml(Element e, Document doc) {
    NamedNodeMap attrs = e.getAttributes();
    List<Attr> list = new ArrayList<>();
    // Attributes are copied out first, because removing entries from the live NamedNodeMap while
    // indexing it would skip some of them.
    for (int i = 0; i < attrs.getLength(); i++) list.add((Attr) attrs.item(i));
    for (Attr a : list) {
      String v = a.getValue();
      String m = macro(v);
      // @id/ becomes @+id/, so aapt creates the id even when no values file declares it.
      if (m.startsWith("@id/")) m = "@+id/" + m.substring(4);
      if (!m.equals(v)) a.setValue(m);
      // xmlns declarations have the xmlns namespace, not ANDROID_NS, so they are never removed
      // here.
      if (ANDROID_NS.equals(a.getNamespaceURI())) {
        String local = a.getLocalName();
        // An android: attribute unknown to the framework is removed. lStar alone survives by
        // moving, with its expanded value, to the res-auto namespace, and the app prefix is
        // declared on the document root.
        if (!framework.contains("attr/" + local)) {
          e.removeAttributeNode(a);
          if (local.equals("lStar")) {
            doc.getDocumentElement().setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:app", APP_NS);
            e.setAttributeNS(APP_NS, "app:lStar", m);
          }
          continue;
        }
      }
      // Any remaining attribute, including known android: ones, is removed if its value is an
      // unknown framework reference.
      if (!knownRef(m)) e.removeAttributeNode(a);
    }
    // Recurses into every child element, so whole layout and drawable trees are rewritten.
    for (Element c : children(e)) fixXml(c, doc);
  }
}
