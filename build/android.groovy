// Build step for the Android parts that Maven has no plugin for (run by gmavenplus in generate-sources):
// - unpacks each AAR dependency: its classes into target/classes (target/test-classes for test scope),
//   its res/ into target/aar/<name>/res, rewritten so that Debian's aapt (v1) reads it;
// - runs aapt once over the app's and the libraries' resources: R.java for every package into
//   target/generated-sources/r, and target/resources.ap_ for Robolectric.
import groovy.ant.AntBuilder
import groovy.xml.XmlSlurper

def ant = new AntBuilder()
def base = project.basedir
def target = new File(project.build.directory)
def frameworkRes = project.properties['framework.res']

// R packages that the code imports besides the manifest's own and the libraries'
def codePackages = ['com.oplus.games.explore', 'com.oplus.games.core', 'com.oplus.games.mygames',
                    'com.oplus.common.card', 'com.games.gameslobby', 'melvomex', 'resource',
                    'com.platform.usercenter.countrycode', 'com.platform.usercenter.verify', 'com.platform.usercenter.account',
                    'com.platform.usercenter.account.support', 'com.platform.usercenter.sdk.captcha',
                    'com.platform.usercenter.uws', 'com.platform.usercenter.ac.webview',
                    'com.platform.usercenter.diff.open', 'com.platform.usercenter.diff.com',
                    'com.platform.usercenter.account.userinfo', 'com.platform.usercenter.sdk.verifysystembasic']

def resDirs = []
def packages = new LinkedHashSet(codePackages)
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(target, "aar/${a.groupId}-${a.artifactId}")
    def stamp = new File(dir, '.unpacked')
    // the stamp and the marker name the artifact with its version: another version is unpacked again, its classes over the old
    if (!stamp.exists() || stamp.text != a.toString() || stamp.lastModified() < a.file.lastModified()) {
        ant.delete(dir: dir, quiet: true)
        ant.unzip(src: a.file, dest: dir)
        def res = new File(dir, 'res')
        if (res.exists()) {
            res.eachFileRecurse { f ->
                if (!f.name.endsWith('.xml')) return
                def text = f.getText('UTF-8')
                def out = text
                if (f.parentFile.name.startsWith('values')) {
                    out = out.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                    out = out.replaceAll(/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"/, '<attr name="$1"')
                    out = out.replaceAll(/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"/, '<attr name="$1"')
                } else if (f.parentFile.name.startsWith('layout')) {
                    out = out.replace('"@id/', '"@+id/')
                }
                if (out != text) f.setText(out, 'UTF-8')
            }
        }
        stamp.text = a.toString()
    }
    def into = new File(a.scope == 'test' ? project.build.testOutputDirectory : project.build.outputDirectory)
    def mark = new File(into, "META-INF/aar/${dir.name}")
    if (!mark.exists() || mark.text != a.toString()) {
        def jars = [new File(dir, 'classes.jar')] + (new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: [])
        // Kotlin finds a library's top-level functions through its META-INF/*.kotlin_module
        jars.findAll { it.exists() }.each { ant.unzip(src: it, dest: into, overwrite: true) { patternset { exclude(name: 'META-INF/**'); include(name: '**'); } } }
        jars.findAll { it.exists() }.each { ant.unzip(src: it, dest: into, overwrite: true) { patternset { include(name: 'META-INF/*.kotlin_module') } } }
        mark.parentFile.mkdirs()
        mark.text = a.toString()
    }
    if (new File(dir, 'res').exists() && a.scope != 'test') resDirs << new File(dir, 'res')
    def manifest = new File(dir, 'AndroidManifest.xml')
    if (manifest.exists()) packages << new XmlSlurper().parse(manifest).@package.toString()
}

def gen = new File(target, 'generated-sources/r')
ant.delete(dir: gen, quiet: true)
gen.mkdirs()
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def appPackage = new XmlSlurper().parse(manifest).@package.toString()
packages.remove(appPackage)
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest.path, '-I', frameworkRes, '-J', gen.path,
           '-F', new File(target, 'resources.ap_').path]
def appRes = new File(base, 'src/main/res')
if (appRes.exists()) cmd += ['-S', appRes.path]
resDirs.each { cmd += ['-S', it.path] }
def assets = new File(base, 'src/main/assets')
if (assets.exists()) cmd += ['-A', assets.path]
cmd += ['--extra-packages', packages.join(':')]
def proc = cmd.execute()
def err = new StringBuilder()
proc.consumeProcessOutput(new StringBuilder(), err)
if (proc.waitFor() != 0) throw new RuntimeException("aapt failed:\n" + err)
