// Android steps Maven has no plugin for here: puts each AAR's classes.jar on the class path,
// runs Debian's aapt for R and the resource apk, and tells Robolectric where both are.
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.model.Resource

def base = project.basedir.toPath()
def target = Paths.get(project.build.directory)

def resDirs = []
def packages = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = target.resolve("aar/${a.groupId}/${a.artifactId}")
    if (!Files.exists(dir.resolve('AndroidManifest.xml'))) {
        new ZipFile(a.file).withCloseable { zip ->
            zip.entries().findAll { !it.directory }.each { e ->
                def out = dir.resolve(e.name)
                Files.createDirectories(out.parent)
                zip.getInputStream(e).withCloseable { Files.copy(it, out) }
            }
        }
    }
    def jar = dir.resolve('classes.jar')
    if (!Files.exists(jar)) {
        new ZipOutputStream(Files.newOutputStream(jar)).close()
    }
    a.file = jar.toFile()
    def handler = new DefaultArtifactHandler('aar')
    handler.extension = 'jar'
    handler.language = 'java'
    handler.addedToClasspath = true
    a.artifactHandler = handler
    def res = dir.resolve('res').toFile()
    if (res.isDirectory() && res.list().length > 0) {
        resDirs << res
        packages << (dir.resolve('AndroidManifest.xml').toFile().text =~ /package="([^"]+)"/)[0][1]
    }
}

// Sources: src/main/java, stubs/ and R.
def rDir = target.resolve('generated-sources/r')
Files.createDirectories(rDir)
project.compileSourceRoots.clear()
[base.resolve('src/main/java'), base.resolve('stubs'), rDir].each { project.addCompileSourceRoot(it.toString()) }

def apk = target.resolve('resources.ap_')
def manifest = base.resolve('src/main/AndroidManifest.xml')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest.toString(),
           '-I', project.properties['framework.res'], '-J', rDir.toString(), '-F', apk.toString(),
           '-S', base.resolve('src/main/res').toString()]
resDirs.each { cmd += ['-S', it.toString()] }
if (Files.isDirectory(base.resolve('src/main/assets'))) {
    cmd += ['-A', base.resolve('src/main/assets').toString()]
}
cmd += ['--extra-packages', packages.unique().join(':')]
def proc = cmd.execute()
proc.consumeProcessOutput(System.out, System.err)
if (proc.waitFor() != 0) {
    throw new IllegalStateException('aapt failed: ' + cmd.join(' '))
}

def testConfig = target.resolve('generated-test-resources/robolectric')
def props = testConfig.resolve('com/android/tools/test_config.properties')
Files.createDirectories(props.parent)
props.toFile().text = "android_merged_manifest=${manifest}\nandroid_resource_apk=${apk}\nandroid_custom_package=com.talvotix\n"
project.addTestResource(new Resource(directory: testConfig.toString()))
