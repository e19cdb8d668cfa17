// Build step for the Android parts that Maven lacks (run by gmavenplus at generate-sources):
// 1. every resolved AAR is unpacked under target/aars and its classes.jar put on the classpath;
// 2. the libraries' res folders are rewritten into a form Debian's aapt (API 29) reads;
// 3. aapt compiles src/main/res with them into target/robolectric/resources.ap_ and R.java files;
// 4. Robolectric's test_config.properties points at that APK and the manifest.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.model.Resource
import java.util.zip.ZipFile

File base = project.basedir
File target = new File(project.build.directory)
File aars = new File(target, 'aars')
File frameworkRes = new File('/usr/share/android-framework-res/framework-res.apk')
File manifest = new File(base, 'src/main/AndroidManifest.xml')

// Attributes of the android namespace that API 29 knows
File known = new File(target, 'android-attrs.txt')
if (!known.exists()) {
    target.mkdirs()
    def out = ['aapt', 'dump', 'resources', frameworkRes.path].execute().text
    def names = (out =~ /spec resource 0x0101[0-9a-f]{4} android:attr\/(\w+)/).collect { it[1] } as Set
    known.text = names.join('\n')
}
Set<String> androidAttrs = known.readLines() as Set

String fixValues(String text, Map<String, String> macros, Set<String> attrs) {
    text = text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
    text = text.replaceAll(/<id name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
    text = text.replaceAll(/(<attr name="android:[^"]+")\s+format="[^"]*"/, '$1')
    text = text.replaceAll(/<attr\s+format="[^"]*"\s+(name="android:[^"]+")/, '<attr $1')
    text = text.replaceAll(/<macro name="[^"]+">[^<]*<\/macro>/, '')
    text = text.replaceAll(/<dimen name="([^"]+)">([^<]*%)<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
    // framework attributes newer than API 29: a private attribute in styleables, dropped elsewhere
    text = text.replaceAll(/<attr name="android:(\w+)"\s*\/>/) { all, n ->
        attrs.contains(n) ? all : "<attr name=\"android_${n}\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>"
    }
    text = text.replaceAll(/<item name="android:(\w+)"[^>]*>[^<]*<\/item>/) { all, n -> attrs.contains(n) ? all : '' }
    return text
}

String fixXml(String text, Set<String> attrs, boolean layout) {
    if (layout) text = text.replace('"@id/', '"@+id/')
    text = text.replaceAll(/\s+android:(\w+)="[^"]*"/) { all, n -> attrs.contains(n) ? all : '' }
    return text
}

def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
List<File> libRes = []
List<String> extraPackages = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    File dir = new File(aars, "${a.groupId}_${a.artifactId}_${a.version}")
    File stamp = new File(dir, '.stamp')
    if (!stamp.exists()) {
        dir.deleteDir()
        dir.mkdirs()
        new ZipFile(a.file).withCloseable { zip ->
            zip.entries().each { e ->
                File f = new File(dir, e.name)
                if (e.directory) { f.mkdirs(); return }
                f.parentFile.mkdirs()
                f.withOutputStream { it << zip.getInputStream(e) }
            }
        }
        File res = new File(dir, 'res')
        File fixed = new File(dir, 'res-fixed')
        if (res.exists()) {
            Map<String, String> macros = [:]
            res.eachFileRecurse { f ->
                if (f.name.endsWith('.xml')) (f.text =~ /<macro name="([^"]+)">([^<]*)<\/macro>/).each { macros[it[1]] = it[2] }
            }
            res.eachDir { d ->
                def m = (d.name =~ /-v(\d+)(-|$)/)
                if (m.find() && (m.group(1) as int) > 29) return
                File outDir = new File(fixed, d.name)
                outDir.mkdirs()
                d.eachFile { f ->
                    File o = new File(outDir, f.name)
                    if (!f.name.endsWith('.xml')) { o.bytes = f.bytes; return }
                    String t = f.getText('UTF-8')
                    macros.each { k, v -> t = t.replace("@macro/${k}", v) }
                    t = d.name.startsWith('values') ? fixValues(t, macros, androidAttrs) : fixXml(t, androidAttrs, d.name.startsWith('layout'))
                    o.setText(t, 'UTF-8')
                }
            }
        }
        String pkg = ''
        File libManifest = new File(dir, 'AndroidManifest.xml')
        if (libManifest.exists()) pkg = ((libManifest.text =~ /package="([^"]+)"/).with { it.find() ? it.group(1) : '' })
        boolean usesR = false
        File classes = new File(dir, 'classes.jar')
        if (pkg && classes.exists()) {
            byte[] needle = (pkg.replace('.', '/') + '/R$').getBytes('UTF-8')
            new ZipFile(classes).withCloseable { zip ->
                usesR = zip.entries().find { e ->
                    !e.directory && e.name.endsWith('.class') && indexOf(zip.getInputStream(e).bytes, needle) >= 0
                } != null
            }
        }
        stamp.text = "package=${pkg}\nusesR=${usesR}\n"
    }
    a.file = new File(dir, 'classes.jar')
    a.artifactHandler = jarHandler
    def props = new Properties()
    stamp.withReader { props.load(it) }
    File fixed = new File(dir, 'res-fixed')
    if (fixed.exists() && fixed.list().length > 0) libRes << fixed
    if (props.usesR == 'true' && props.package) extraPackages << props.package
}

static int indexOf(byte[] hay, byte[] needle) {
    outer:
    for (int i = 0; i <= hay.length - needle.length; i++) {
        for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer
        return i
    }
    return -1
}

File rDir = new File(target, 'generated-sources/r')
File apk = new File(target, 'robolectric/resources.ap_')
File ownRes = new File(base, 'src/main/res')
File assets = new File(base, 'src/main/assets')
List<String> cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id',
                    '-M', manifest.path, '-I', frameworkRes.path, '-F', apk.path, '-J', rDir.path]
if (ownRes.exists()) cmd += ['-S', ownRes.path]
libRes.each { cmd += ['-S', it.path] }
if (assets.exists()) cmd += ['-A', assets.path]
if (extraPackages) cmd += ['--extra-packages', extraPackages.unique().join(':')]

// skip aapt when its command line and its own inputs are unchanged
def inputs = [manifest] + (ownRes.exists() ? ownRes.listFiles().collectMany { d -> d.isDirectory() ? d.listFiles().toList() : [d] } : []) +
        (assets.exists() ? assets.listFiles().toList() : [])
String key = cmd.join(' ') + '\n' + inputs.collect { "${it.path}:${it.lastModified()}:${it.length()}" }.sort().join('\n')
File aaptStamp = new File(target, 'robolectric/aapt.stamp')
if (!(aaptStamp.exists() && aaptStamp.text == key && apk.exists())) {
    apk.parentFile.mkdirs()
    rDir.deleteDir()
    rDir.mkdirs()
    def proc = cmd.execute()
    def err = new StringBuffer()
    proc.consumeProcessErrorStream(err)
    proc.inputStream.text
    if (proc.waitFor() != 0) throw new RuntimeException("aapt failed:\n" + err)
    aaptStamp.text = key
}

File testRes = new File(target, 'generated-test-resources/robolectric')
File config = new File(testRes, 'com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = "android_resource_apk=${apk.absolutePath}\n" +
        "android_merged_manifest=${manifest.absolutePath}\n" +
        "android_custom_package=com.garsatia.threeds2service\n"
project.addTestResource(new Resource(directory: testRes.path))
