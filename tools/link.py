"""Build step for the AARs, run by Maven in generate-sources (see pom.xml).

Maven copies the AAR dependencies to target/aars/{main,test}. This script
- unpacks each AAR's classes.jar into target/classes (main) or target/test-aar-classes (test),
  since Maven puts no AAR on a class path;
- rewrites the libraries' resources into the form Debian's aapt (Android 10) reads;
- links src/main/res with them against Debian's framework-res.apk into target/resources.ap_,
  the resource table Robolectric loads (src/test/resources/com/android/tools/test_config.properties);
- checks that the linked ids are those of src/main/java/com/elriria/app/R.java;
- compiles the R classes of the library packages into target/classes.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

TARGET = 'target'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_R = 'src/main/java/com/elriria/app/R.java'


def unpack(kind, classes_dir):
    aars = []
    for path in sorted(glob.glob(f'{TARGET}/aars/{kind}/*.aar')):
        out = f'{TARGET}/aar/{os.path.basename(path)[:-4]}'
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(path) as z:
            z.extractall(out)
        for jar in [f'{out}/classes.jar'] + glob.glob(f'{out}/libs/*.jar'):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes_dir, [n for n in z.namelist()
                                              if not n.startswith('META-INF/') or n.endswith('.kotlin_module')])
        aars.append(out)
    return aars


def macros_of(aars):
    macros = {}
    for aar in aars:
        for f in glob.glob(f'{aar}/res/values/values.xml'):
            with open(f, encoding='utf-8') as fh:
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', fh.read()):
                    macros[m.group(1)] = m.group(2)
    return macros


def rewrite(text, macros):
    """aapt2-only forms, as aapt reads them."""
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    # An android attribute in a styleable takes the framework's format.
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    # android:lStar is API 31, past this framework-res; the styleable keeps its index under an
    # app attribute of the same field name, which no file sets.
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    # aapt wants an id defined before a reference to it.
    return text.replace('"@id/', '"@+id/')


def library_res(aars):
    macros = macros_of(aars)
    dirs = []
    for aar in aars:
        res = f'{aar}/res'
        if not os.path.isdir(res):
            continue
        out = f'{aar}/res-aapt'
        for root, _, files in os.walk(res):
            # API 31+ folders use framework resources this framework-res lacks.
            if re.search(r'-v3[1-9]\b', root):
                continue
            for name in files:
                src = os.path.join(root, name)
                dst = os.path.join(out, os.path.relpath(src, res))
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                if name.endswith('.xml'):
                    with open(src, encoding='utf-8') as fh, open(dst, 'w', encoding='utf-8') as oh:
                        oh.write(rewrite(fh.read(), macros))
                else:
                    shutil.copyfile(src, dst)
        dirs.append(out)
    return dirs


def package_of(aar):
    with open(f'{aar}/AndroidManifest.xml', encoding='utf-8') as fh:
        return re.search(r'package="([^"]+)"', fh.read()).group(1)


def ids(java):
    """{(type, name): value} of the int fields of an R source."""
    found, kind = {}, None
    for line in java.splitlines():
        m = re.search(r'class (\w+) \{', line)
        if m:
            kind = m.group(1)
        m = re.search(r'static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+);', line)
        if m and kind:
            found[(kind, m.group(1))] = int(m.group(2), 16)
    return found


def main():
    classes = f'{TARGET}/classes'
    os.makedirs(classes, exist_ok=True)
    os.makedirs(f'{TARGET}/test-aar-classes', exist_ok=True)
    aars = unpack('main', classes)
    unpack('test', f'{TARGET}/test-aar-classes')

    gen = f'{TARGET}/r'
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    packages = sorted({package_of(a) for a in aars})
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', 'src/main/AndroidManifest.xml', '-I', FRAMEWORK, '-A', 'src/main/assets',
           '-S', 'src/main/res']
    for d in library_res(aars):
        cmd += ['-S', d]
    cmd += ['-F', f'{TARGET}/resources.ap_', '-J', gen, '--extra-packages', ':'.join(packages)]
    subprocess.run(cmd, check=True)

    with open(f'{gen}/com/elriria/app/R.java', encoding='utf-8') as fh:
        linked = ids(fh.read())
    with open(APP_R, encoding='utf-8') as fh:
        wanted = ids(fh.read())
    wrong = {k: v for k, v in wanted.items() if linked.get(k) != v}
    if wrong:
        sys.exit(f'linked ids differ from R.java: {wrong}')

    sources = [f for f in glob.glob(f'{gen}/**/R.java', recursive=True)
               if not f.endswith('com/elriria/app/R.java')]
    subprocess.run(['javac', '-nowarn', '--release', '17', '-d', classes] + sources, check=True)


if __name__ == '__main__':
    main()
