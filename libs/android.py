#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for.

  android.py libs TARGET      each AAR in TARGET/aar, unpacked: classes.jar into TARGET/classes,
                              res/ into TARGET/res/<aar> with the fixes Debian's aapt needs
  android.py link APP TARGET  aapt makes R (app and libraries) and the resource APK for Robolectric
"""
import glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def libs(target):
    classes, res_root = os.path.join(target, "classes"), os.path.join(target, "res")
    shutil.rmtree(res_root, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    ids, packages = set(), []
    for file in sorted(glob.glob(os.path.join(target, "aar", "*.aar"))):
        aar = file[:-4]
        shutil.rmtree(aar, ignore_errors=True)
        with zipfile.ZipFile(file) as z:
            z.extractall(aar)
        jar = os.path.join(aar, "classes.jar")
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes, [n for n in z.namelist()
                                       if not n.startswith("META-INF/") or n.endswith(".kotlin_module")])
        manifest = open(os.path.join(aar, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = os.path.join(aar, "res")
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        out = os.path.join(res_root, os.path.basename(aar))
        shutil.copytree(res, out)
        packages.append(package)
        for path in glob.glob(os.path.join(out, "**", "*.xml"), recursive=True):
            text = open(path, encoding="utf-8").read()
            ids.update(re.findall(r'@\+?id/([A-Za-z0-9_.]+)', text))
            fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            fixed = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', fixed)
            fixed = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', fixed)
            if fixed != text:
                open(path, "w", encoding="utf-8").write(fixed)
    ids_dir = os.path.join(res_root, "zz-ids", "values")
    os.makedirs(ids_dir)
    with open(os.path.join(ids_dir, "ids.xml"), "w", encoding="utf-8") as f:
        f.write("<resources>\n")
        for name in sorted(ids):
            f.write(f'  <item type="id" name="{name}"/>\n')
        f.write("</resources>\n")
    with open(os.path.join(res_root, "packages.txt"), "w") as f:
        f.write("\n".join(sorted(set(packages))))


def link(app, target):
    lib_res = os.path.join(app, "libs", "target", "res")
    packages = open(os.path.join(lib_res, "packages.txt")).read().split()
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(target, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id",
           "-M", os.path.join(app, "src", "main", "AndroidManifest.xml"),
           "-I", FRAMEWORK, "-J", gen, "-F", apk,
           "--extra-packages", ":".join(packages + ["com.fenrofen.photosdk"]),
           "-S", os.path.join(app, "src", "main", "res")]
    for res in sorted(glob.glob(os.path.join(lib_res, "*"))):
        if os.path.isdir(res):
            cmd += ["-S", res]
    assets = os.path.join(app, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    subprocess.run(cmd, check=True)
    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={apk}\n")
        f.write(f"android_merged_manifest={os.path.join(app, 'src', 'main', 'AndroidManifest.xml')}\n")
        f.write("android_custom_package=remove.backgroundchanger.photoeditor\n")


if __name__ == "__main__":
    if sys.argv[1] == "libs":
        libs(sys.argv[2])
    else:
        link(sys.argv[2], sys.argv[3])
