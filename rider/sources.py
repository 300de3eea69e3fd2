#!/usr/bin/env python3
"""Copies src/main/java, less the files that excluded-sources.txt lists, and the stand-ins of
stubs/ into target/included-src, which is what this module compiles. Files already there and unchanged are left alone. The
classes of an earlier build go, so that no class of a file now left out, or of a test now gone,
stays behind (the Kotlin plugin compiles everything each time anyway)."""
import filecmp
import os
import shutil

HERE = os.path.dirname(os.path.abspath(__file__))
ROOT = os.path.dirname(HERE)
SRC = os.path.join(ROOT, "src", "main", "java")
STUBS = os.path.join(ROOT, "stubs")
OUT = os.path.join(HERE, "target", "included-src")


def excluded():
    path = os.path.join(ROOT, "excluded-sources.txt")
    if not os.path.exists(path):
        return set()
    prefix = "src/main/java/"
    return {line.strip()[len(prefix):] for line in open(path)
            if line.strip().startswith(prefix)}


def main():
    for stale in ("classes", "test-classes"):
        shutil.rmtree(os.path.join(HERE, "target", stale), ignore_errors=True)
    skip = excluded()
    wanted = set()
    for base, dirs, files in [w for root in (SRC, STUBS) for w in os.walk(root)]:
        for name in files:
            src = os.path.join(base, name)
            rel = os.path.relpath(src, STUBS if src.startswith(STUBS + os.sep) else SRC)
            if rel in skip or not name.endswith((".kt", ".java")):
                continue
            wanted.add(rel)
            dst = os.path.join(OUT, rel)
            if not os.path.exists(dst) or not filecmp.cmp(src, dst, shallow=False):
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                shutil.copyfile(src, dst)
    for base, dirs, files in os.walk(OUT):
        for name in files:
            rel = os.path.relpath(os.path.join(base, name), OUT)
            if rel not in wanted:
                os.remove(os.path.join(base, name))


if __name__ == "__main__":
    main()
