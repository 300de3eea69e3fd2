#!/usr/bin/env python3
"""Turns the libraries of libs.lock into what javac, kotlinc and Robolectric read.

- Fetches each library (into the local Maven repository) and unpacks its classes, an AAR's
  classes.jar and libs/*.jar included, into target/classes.
- Merges the AARs' res/ with the app's own src/main/res and compiles them with Debian's aapt
  against Debian's framework-res.apk: the app's R class, an R class for each library package
  (holding the names of that library's R.txt), and target/resources.ap_ for Robolectric.
- Writes com/android/tools/test_config.properties, which points Robolectric at that APK, the
  manifest and the merged assets.

Debian's framework-res is Android 10's: resources of the AARs that name newer framework
attributes (android:lStar, for one) lose those attributes before aapt sees them.
"""
import hashlib
import os
import re
import shutil
import subprocess
import sys
import urllib.request
import zipfile
from concurrent.futures import ThreadPoolExecutor

HERE = os.path.dirname(os.path.abspath(__file__))
ROOT = os.path.dirname(HERE)
TARGET = os.path.join(HERE, "target")
CLASSES = os.path.join(TARGET, "classes")
RSRC = os.path.join(TARGET, "generated-sources", "r")
REPO = os.path.expanduser("~/.m2/repository")
REMOTE = "https://repo.maven.apache.org/maven2"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_RES = os.path.join(ROOT, "src", "main", "res")
APP_MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
# Packages besides the manifest's whose R class the code names for the app's own resources.
EXTRA_R_PACKAGES = ["tormevan.rider", "app", "com.ixrevan.sns"]


def libs():
    for line in open(os.path.join(HERE, "libs.lock")):
        line = line.strip()
        if line and not line.startswith("#"):
            yield tuple(line.split(":"))


def fetch(g, a, v, t):
    path = os.path.join(REPO, g.replace(".", "/"), a, v, f"{a}-{v}.{t}")
    if not os.path.exists(path):
        os.makedirs(os.path.dirname(path), exist_ok=True)
        url = f"{REMOTE}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{t}"
        tmp = path + ".part"
        with urllib.request.urlopen(url, timeout=300) as r, open(tmp, "wb") as f:
            shutil.copyfileobj(r, f)
        os.replace(tmp, path)
    return path


def digest(files):
    h = hashlib.sha256()
    for path in files:
        h.update(path.encode())
        h.update(open(path, "rb").read())
    return h.hexdigest()


SKIP = re.compile(r"^(META-INF/[^/]*\.(SF|RSA|DSA|EC)|META-INF/MANIFEST\.MF|(META-INF/versions/\d+/)?module-info\.class)$")


def unpack_jar(src, services):
    with zipfile.ZipFile(src) as z:
        for info in z.infolist():
            name = info.filename
            if info.is_dir() or SKIP.match(name):
                continue
            data = z.read(info)
            if name.startswith("META-INF/services/"):
                services.setdefault(name, []).append(data.decode("utf-8", "replace"))
                continue
            out = os.path.join(CLASSES, name)
            if os.path.exists(out):
                continue
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(data)


def framework_names():
    cache = os.path.join(TARGET, "framework-names.txt")
    if not os.path.exists(cache):
        out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
        names = sorted(set(re.findall(r"spec resource 0x[0-9a-f]+ android:([a-z]+/[A-Za-z0-9_.]+)", out)))
        with open(cache, "w") as f:
            f.write("\n".join(names))
    return set(open(cache).read().split("\n"))


def sanitize(text, known):
    """Drops what names a framework resource that Android 10's framework-res lacks."""
    def ok_attr(name):
        return "attr/" + name in known

    def ok_ref(m):
        return m.group(2) + "/" + m.group(3) in known

    ref = re.compile(r"([@?])android:(?:(attr|style|color|drawable|dimen|string|integer|bool|id|anim|interpolator|layout|array|fraction)/)([A-Za-z0-9_.]+)")

    def bad_refs(s):
        return any(not ok_ref(m) for m in ref.finditer(s) if m.group(2))

    # <item name="android:x">...</item> and <attr name="android:x"/> with an unknown attribute
    text = re.sub(r'<item\s+name="android:([A-Za-z0-9_]+)"[^>]*?(/>|>.*?</item>)',
                  lambda m: m.group(0) if ok_attr(m.group(1)) and not bad_refs(m.group(0)) else "", text, flags=re.S)
    text = re.sub(r'<(\w+)\s+name="[^"]*"[^>]*?>[^<]*</\1>',
                  lambda m: "" if bad_refs(m.group(0)) else m.group(0), text)
    text = re.sub(r'<attr\s+name="android:([A-Za-z0-9_]+)"[^>]*?(/>|>.*?</attr>)',
                  lambda m: m.group(0) if ok_attr(m.group(1)) else "", text, flags=re.S)
    # android:x="..." attributes of XML elements
    text = re.sub(r'\s+android:([A-Za-z0-9_]+)\s*=\s*"([^"]*)"',
                  lambda m: m.group(0) if ok_attr(m.group(1)) and not bad_refs(m.group(2)) else "", text)
    return text


def aapt2_only(text, macros):
    """Writes what only aapt2 reads in aapt's older form: <id> tags as id items, macros
    substituted where they are used, an attribute named twice in a styleable once, no format
    given again for a framework attribute."""
    text = re.sub(r"<macro\s+name=\"[^\"]+\"\s*>[^<]*</macro>\s*", "", text)
    for _ in range(3):
        text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r"<id\s+name=", "<item type=\"id\" name=", text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([-\d.]+%)\s*</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', text)

    def dedupe(m):
        seen = set()

        def one(a):
            if a.group(1) in seen:
                return ""
            seen.add(a.group(1))
            return a.group(0)
        return re.sub(r'\s*<attr\s+name="([^"]+)"[^>]*?(/>|>.*?</attr>)', one, m.group(0), flags=re.S)
    return re.sub(r"<declare-styleable\b.*?</declare-styleable>", dedupe, text, flags=re.S)


def copy_res(src, dst, known):
    macros = {}
    for base, dirs, files in os.walk(src):
        for name in files:
            if name.endswith(".xml") and os.path.basename(base).startswith("values"):
                text = open(os.path.join(base, name), encoding="utf-8").read()
                macros.update((m.group(1), m.group(2).strip()) for m in
                              re.finditer(r"<macro\s+name=\"([^\"]+)\"\s*>([^<]*)</macro>", text))
    for base, dirs, files in os.walk(src):
        rel = os.path.relpath(base, src)
        version = re.search(r"-v(\d+)$", rel)
        if version and int(version.group(1)) > 29:
            # these name framework resources newer than framework-res; older folders stand in
            continue
        for name in files:
            s = os.path.join(base, name)
            d = os.path.join(dst, rel, name)
            os.makedirs(os.path.dirname(d), exist_ok=True)
            if name.endswith(".xml"):
                text = open(s, encoding="utf-8").read()
                with open(d, "w", encoding="utf-8") as f:
                    text = aapt2_only(sanitize(text, known), macros)
                    if not rel.startswith("values"):
                        # aapt2 takes an id named before the view that defines it; aapt only +id
                        text = re.sub(r'"@id/', '"@+id/', text)
                    f.write(text)
            else:
                shutil.copyfile(s, d)


def unpack_all(entries):
    shutil.rmtree(CLASSES, ignore_errors=True)
    aars = os.path.join(TARGET, "aars")
    shutil.rmtree(aars, ignore_errors=True)
    os.makedirs(CLASSES)
    services = {}
    known = framework_names()
    packages = []
    for (g, a, v, t), path in entries:
        if t != "aar":
            unpack_jar(path, services)
            continue
        dest = os.path.join(aars, f"{g}_{a}")
        os.makedirs(dest)
        with zipfile.ZipFile(path) as z:
            names = z.namelist()
            for name in names:
                if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                    inner = os.path.join(dest, name.replace("/", "_"))
                    with open(inner, "wb") as f:
                        f.write(z.read(name))
                    unpack_jar(inner, services)
                elif name.startswith(("res/", "assets/")) and not name.endswith("/"):
                    z.extract(name, os.path.join(dest, "raw"))
                elif name in ("AndroidManifest.xml", "R.txt"):
                    z.extract(name, dest)
        raw_res = os.path.join(dest, "raw", "res")
        if os.path.isdir(raw_res):
            copy_res(raw_res, os.path.join(dest, "res"), known)
        manifest = os.path.join(dest, "AndroidManifest.xml")
        if os.path.exists(manifest):
            pkg = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
            if pkg:
                packages.append((pkg.group(1), dest))
    for name, parts in services.items():
        out = os.path.join(CLASSES, name)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(out, "w") as f:
            f.write("\n".join(p.strip() for p in parts) + "\n")
    with open(os.path.join(aars, "packages.txt"), "w") as f:
        for pkg, dest in packages:
            f.write(f"{pkg} {dest}\n")


def compile_resources():
    aars = os.path.join(TARGET, "aars")
    packages = [line.split() for line in open(os.path.join(aars, "packages.txt")) if line.strip()]
    res_dirs = [APP_RES] + [os.path.join(d, "res") for _, d in packages if os.path.isdir(os.path.join(d, "res"))]
    assets = os.path.join(TARGET, "assets")
    shutil.rmtree(assets, ignore_errors=True)
    os.makedirs(assets)
    for _, d in packages:
        src = os.path.join(d, "raw", "assets")
        if os.path.isdir(src):
            shutil.copytree(src, assets, dirs_exist_ok=True)
    shutil.rmtree(RSRC, ignore_errors=True)
    os.makedirs(RSRC)
    symbols = os.path.join(TARGET, "symbols")
    os.makedirs(symbols, exist_ok=True)
    apk = os.path.join(TARGET, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", APP_MANIFEST, "-I", FRAMEWORK, "-A", assets, "-J", RSRC,
           "--output-text-symbols", symbols, "-F", apk, "--extra-packages", ":".join(EXTRA_R_PACKAGES)]
    for d in res_dirs:
        cmd += ["-S", d]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("aapt failed")
    table = {}
    for line in open(os.path.join(symbols, "R.txt")):
        kind, typ, name, value = line.rstrip("\n").split(" ", 3)
        table[(typ, name)] = (kind, value)
    app_package = re.search(r'package="([^"]+)"', open(APP_MANIFEST, encoding="utf-8").read()).group(1)
    done = {app_package, *EXTRA_R_PACKAGES}
    for pkg, d in packages:
        rtxt = os.path.join(d, "R.txt")
        if pkg in done or not os.path.exists(rtxt):
            continue
        done.add(pkg)
        write_r(pkg, rtxt, table)
    with open(os.path.join(CLASSES, "com", "android", "tools", "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={APP_MANIFEST}\n")
        f.write(f"android_merged_resources={APP_RES}\n")
        f.write(f"android_merged_assets={assets}\n")
        f.write(f"android_resource_apk={apk}\n")
        f.write(f"android_custom_package={app_package}\n")


def write_r(pkg, rtxt, table):
    types = {}
    for line in open(rtxt):
        parts = line.rstrip("\n").split(" ", 3)
        if len(parts) < 3:
            continue
        kind, typ, name = parts[:3]
        found = table.get((typ, name))
        if found is None:
            continue
        types.setdefault(typ, []).append((found[0], name, found[1]))
    out = [f"package {pkg};", "", "public final class R {"]
    for typ in sorted(types):
        out.append(f"  public static final class {typ} {{")
        for kind, name, value in types[typ]:
            out.append(f"    public static {kind} {name} = {value};")
        out.append("  }")
    out.append("}")
    path = os.path.join(RSRC, *pkg.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write("\n".join(out) + "\n")


def main():
    os.makedirs(TARGET, exist_ok=True)
    entries = list(libs())
    with ThreadPoolExecutor(8) as pool:
        paths = list(pool.map(lambda e: fetch(*e), entries))
    stamp = os.path.join(TARGET, "unpacked.stamp")
    key = digest([os.path.join(HERE, "libs.lock"), os.path.abspath(__file__)])
    if not os.path.exists(stamp) or open(stamp).read() != key:
        unpack_all(list(zip(entries, paths)))
        with open(stamp, "w") as f:
            f.write(key)
    os.makedirs(os.path.join(CLASSES, "com", "android", "tools"), exist_ok=True)
    compile_resources()


if __name__ == "__main__":
    main()
