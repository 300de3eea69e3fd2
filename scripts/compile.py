#!/usr/bin/env python3
"""Compiles some of the app's files alone, quickly, against the last full build, into a folder of
their own, and prints the errors by file.

  python3 scripts/compile.py [--out DIR] [--base CHECKOUT] PATH...
  python3 scripts/compile.py --included [--out DIR]      every file not in excluded-sources.txt,
                                                         and the stand-ins of stubs/

PATH: files or folders under src/main/java (of this checkout). The class path is the Android
libraries and R classes (android-libs/target/classes), android-all, and the classes of the last
full build (rider/target/classes) of --base, this checkout by default: run the README's build
there once first. The libraries and R classes are this checkout's own once it has built them
(`mvn -B -q -pl android-libs compile`, after adding resources), else those of --base. A git
worktree passes --base with the main checkout. kotlinc (with the Compose plugin) sees the Java
files given, then javac compiles them against its output. Exit code 0 when everything given
compiled.
"""
import argparse
import os
import re
import shutil
import subprocess
import sys
import tempfile
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
M2 = os.path.expanduser("~/.m2/repository")


def prop(name):
    text = open(os.path.join(ROOT, "pom.xml")).read()
    return re.search(rf"<{name}>([^<]+)</{name}>", text).group(1)


def jar(group, artifact, version):
    path = os.path.join(M2, group.replace(".", "/"), artifact, version, f"{artifact}-{version}.jar")
    if not os.path.exists(path):
        subprocess.run(["mvn", "-q", "dependency:get", f"-Dartifact={group}:{artifact}:{version}"], check=True)
    return path


def class_names(cp):
    """Names of the classes on the class path, nested classes with dots."""
    names = set()
    for entry in cp:
        if os.path.isdir(entry):
            for base, _, files in os.walk(entry):
                rel = os.path.relpath(base, entry).replace(os.sep, ".")
                names.update(f"{rel}.{n[:-6]}".replace("$", ".") for n in files if n.endswith(".class"))
        elif os.path.exists(entry):
            with zipfile.ZipFile(entry) as z:
                names.update(n[:-6].replace("/", ".").replace("$", ".") for n in z.namelist() if n.endswith(".class"))
    return names


def declared(path):
    """Classes that a source file declares, roughly: enough to check the imports of others."""
    text = open(path, encoding="utf-8", errors="replace").read()
    m = re.search(r"^\s*package\s+([\w.]+)", text, re.M)
    pkg = m.group(1) + "." if m else ""
    stem = os.path.basename(path).rsplit(".", 1)[0]
    out = {pkg + stem, pkg + stem + "Kt"}
    out.update(pkg + n for n in re.findall(r'^@file:JvmName\("(\w+)"\)', text, re.M))
    out.update(pkg + n for n in re.findall(r"\b(?:class|interface|object|enum)\s+(\w+)", text))
    out.update(pkg + stem + "." + n for n in re.findall(r"\b(?:class|interface|enum|record)\s+(\w+)", text))
    return pkg[:-1], out, text


def unresolved_imports(java, others, cp):
    """Java files whose imports name no class: reported at once, since javac's error recovery
    on such files can take very long."""
    known = class_names(cp)
    packages = {n.rsplit(".", 1)[0] for n in known}
    info = {f: declared(f) for f in java + others}
    for pkg, names, _ in info.values():
        known |= names
        packages.add(pkg)
    bad = {}
    for f in java:
        for static, name, star in re.findall(r"^import\s+(static\s+)?([\w.]+)(\.\*)?\s*;", info[f][2], re.M):
            parts = name.split(".")
            if parts[0] in ("java", "javax", "jdk"):
                continue
            if star:
                ok = name in packages or name in known
            elif static:
                ok = name.rsplit(".", 1)[0] in known
            else:
                ok = any(".".join(parts[:i]) in known for i in range(2, len(parts) + 1))
            if not ok:
                bad.setdefault(f, []).append(f"import {name}: no such class")
    return bad


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument("paths", nargs="*")
    ap.add_argument("--out", default=None)
    ap.add_argument("--base", default=ROOT)
    ap.add_argument("--included", action="store_true")
    args = ap.parse_args()
    kv = prop("kotlin.version")
    src_root = os.path.join(ROOT, "src", "main", "java")
    files = []
    if args.included:
        excluded = {l.strip() for l in open(os.path.join(ROOT, "excluded-sources.txt")) if l.strip()}
        for base, _, names in os.walk(src_root):
            for n in names:
                rel = os.path.relpath(os.path.join(base, n), ROOT)
                if n.endswith((".kt", ".java")) and rel not in excluded:
                    files.append(os.path.join(ROOT, rel))
        for base, _, names in os.walk(os.path.join(ROOT, "stubs")):
            files += [os.path.join(base, n) for n in names if n.endswith((".kt", ".java"))]
    for p in args.paths:
        p = os.path.abspath(p)
        if os.path.isdir(p):
            for base, _, names in os.walk(p):
                files += [os.path.join(base, n) for n in names if n.endswith((".kt", ".java"))]
        else:
            files.append(p)
    if not files:
        sys.exit("no files given")
    out = os.path.abspath(args.out or tempfile.mkdtemp(prefix="compile-"))
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    own_libs = os.path.join(ROOT, "android-libs", "target", "classes")
    cp = [own_libs if os.path.isdir(own_libs) else os.path.join(args.base, "android-libs", "target", "classes"),
          os.path.join(args.base, "rider", "target", "classes"),
          jar("org.robolectric", "android-all", prop("android.all.version"))]
    compiler = [jar("org.jetbrains.kotlin", "kotlin-compiler-embeddable", kv),
                jar("org.jetbrains.kotlin", "kotlin-stdlib", kv),
                jar("org.jetbrains.kotlin", "kotlin-script-runtime", kv),
                jar("org.jetbrains.kotlin", "kotlin-reflect", "1.6.10"),
                jar("org.jetbrains.kotlin", "kotlin-daemon-embeddable", kv),
                jar("org.jetbrains.kotlinx", "kotlinx-coroutines-core-jvm", "1.8.0"),
                jar("org.jetbrains.intellij.deps", "trove4j", "1.0.20200330"),
                jar("org.jetbrains", "annotations", "13.0")]
    compose = jar("org.jetbrains.kotlin", "kotlin-compose-compiler-plugin-embeddable", kv)
    kt = [f for f in files if f.endswith(".kt")]
    java = [f for f in files if f.endswith(".java")]
    errors = {}
    listing = os.path.join(out, "..", os.path.basename(out) + ".args")
    if kt:
        with open(listing, "w") as f:
            f.write("\n".join(files))
        r = subprocess.run(["java", "-Xmx3g", "-cp", ":".join(compiler),
                            "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "-nowarn", "-no-stdlib",
                            "-no-reflect", "-jvm-target", "17", f"-Xplugin={compose}",
                            "-opt-in=androidx.compose.material3.ExperimentalMaterial3Api",
                            "-cp", ":".join(cp), "-d", out, f"@{listing}"],
                           capture_output=True, text=True)
        for line in (r.stdout + r.stderr).splitlines():
            m = re.match(r"^(?:e: )?(?:file://)?([^:\s]+\.(?:kt|java)):(\d+):(\d+):? error: (.*)", line)
            if m:
                errors.setdefault(os.path.abspath(m.group(1)), []).append(f"{m.group(2)}:{m.group(3)} {m.group(4)}")
            elif line.startswith("e: "):
                errors.setdefault("(kotlinc)", []).append(line)
        if r.returncode != 0 and not errors:
            errors["(kotlinc)"] = (r.stdout + r.stderr).splitlines()[-30:]
    if java:
        if os.environ.get("NO_IMPORT_CHECK") is None:
            errors.update(unresolved_imports(java, kt, cp + [out]))
        java = [f for f in java if f not in errors]
    if java and ([e for e in errors if e.startswith("(")] or [f for f in kt if f in errors]):
        print(f"{len(java)} Java files not checked: javac runs once the Kotlin files compile", file=sys.stderr)
    elif java:
        with open(listing, "w") as f:
            f.write("\n".join(java))
        r = subprocess.run(["javac", "-nowarn", "-Xmaxerrs", "100000", "-proc:none", "--release", "17",
                            "-cp", ":".join([out] + cp), "-d", out, f"@{listing}"],
                           capture_output=True, text=True)
        for line in r.stderr.splitlines():
            m = re.match(r"^([^:\s]+\.java):(\d+): error: (.*)", line)
            if m:
                errors.setdefault(os.path.abspath(m.group(1)), []).append(f"{m.group(2)} {m.group(3)}")
        if r.returncode != 0 and not errors:
            errors["(javac)"] = r.stderr.splitlines()[-30:]
    for path in sorted(errors):
        print(os.path.relpath(path, ROOT) if path.startswith("/") else path)
        for e in errors[path]:
            print("   ", e)
    print(f"{len(files)} files, {len(errors)} with errors, classes in {out}", file=sys.stderr)
    sys.exit(1 if errors else 0)


if __name__ == "__main__":
    main()
