#!/usr/bin/env python3
"""Works out the full set of libraries that android-libs/pom.xml lists.

Maven's own resolution can't read Gradle-published Android libraries well (exact-version ranges
that conflict, AARs referenced as jars), so this walks the POMs itself, Gradle-style: the highest
requested version of each library wins, versions pinned in deps.txt win over all, a version the
registry doesn't serve gives way to the nearest one that it does. It writes libs.lock: every
library with its exact version and type, which prepare.py fetches and unpacks. Run it after
editing deps.txt.
"""
import os, re, sys, urllib.request, xml.etree.ElementTree as ET
from concurrent.futures import ThreadPoolExecutor

REPO = "https://repo.maven.apache.org/maven2"
HERE = os.path.dirname(os.path.abspath(__file__))
CACHE = os.path.expanduser("~/.m2/repository")
NS = "{http://maven.apache.org/POM/4.0.0}"


def fetch(path):
    local = os.path.join(CACHE, path)
    if os.path.exists(local):
        return open(local, "rb").read()
    miss = local + ".missing"
    if os.path.exists(miss):
        return None
    try:
        data = urllib.request.urlopen(f"{REPO}/{path}", timeout=60).read()
    except Exception:
        os.makedirs(os.path.dirname(local), exist_ok=True)
        open(miss, "w").close()
        return None
    os.makedirs(os.path.dirname(local), exist_ok=True)
    with open(local, "wb") as f:
        f.write(data)
    return data


def gpath(g, a):
    return g.replace(".", "/") + "/" + a


_versions = {}


def served(g, a):
    if (g, a) not in _versions:
        data = fetch(gpath(g, a) + "/maven-metadata.xml")
        _versions[(g, a)] = re.findall(r"<version>([^<]+)</version>", data.decode()) if data else []
    return _versions[(g, a)]


def vkey(v):
    return [(1, int(x), "") if x.isdigit() else (0, 0, x) for x in re.split(r"[.\-]", v)]


def stable(v):
    return not re.search(r"alpha|beta|rc|dev|eap|M\d", v, re.I)


def pick(g, a, v):
    vs = served(g, a)
    if v in vs or not vs:
        return v
    cands = [x for x in vs if stable(x)] or vs
    up = sorted((x for x in cands if vkey(x) >= vkey(v)), key=vkey)
    return up[0] if up else sorted(cands, key=vkey)[-1]


def text(el, tag):
    x = el.find(NS + tag)
    return x.text.strip() if x is not None and x.text else None


_poms = {}


def pom(g, a, v):
    """Effective (properties, managed versions, dependencies, packaging) of a POM."""
    key = (g, a, v)
    if key in _poms:
        return _poms[key]
    data = fetch(f"{gpath(g, a)}/{v}/{a}-{v}.pom")
    if data is None:
        _poms[key] = None
        return None
    root = ET.fromstring(data)
    props, managed = {}, {}
    parent = root.find(NS + "parent")
    if parent is not None:
        pp = pom(text(parent, "groupId"), text(parent, "artifactId"), text(parent, "version"))
        if pp:
            props.update(pp[0])
            managed.update(pp[1])
    props.update({"project.version": v, "project.groupId": g, "pom.version": v,
                  "project.parent.version": text(parent, "version") if parent is not None else v})
    pe = root.find(NS + "properties")
    if pe is not None:
        for c in pe:
            props[c.tag.replace(NS, "")] = (c.text or "").strip()

    def sub(s):
        for _ in range(5):
            if not s or "${" not in s:
                break
            s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
        return s

    dm = root.find(NS + "dependencyManagement")
    if dm is not None:
        for d in dm.iter(NS + "dependency"):
            dg, da, dv = sub(text(d, "groupId")), sub(text(d, "artifactId")), sub(text(d, "version"))
            if text(d, "scope") == "import":
                bp = pom(dg, da, pick(dg, da, clean(dv)))
                if bp:
                    managed.update(bp[1])
            elif dv:
                managed[(dg, da)] = dv
    deps = []
    de = root.find(NS + "dependencies")
    if de is not None:
        for d in de.findall(NS + "dependency"):
            scope = text(d, "scope") or "compile"
            if scope not in ("compile", "runtime") or text(d, "optional") == "true":
                continue
            dg, da = sub(text(d, "groupId")), sub(text(d, "artifactId"))
            dv = sub(text(d, "version")) or managed.get((dg, da))
            if not dv:
                continue
            excl = {(text(x, "groupId"), text(x, "artifactId")) for x in d.iter(NS + "exclusion")}
            deps.append((dg, da, clean(dv), excl))
    result = (props, managed, deps, text(root, "packaging") or "jar")
    _poms[key] = result
    return result


def clean(v):
    v = v.strip()
    m = re.match(r"^[\[(]([^,\])]*)", v)
    if m:
        return m.group(1) or re.findall(r",\s*([^\])]+)", v)[0]
    return v


def main():
    roots, pins, drop = [], {}, set()
    for line in open(os.path.join(HERE, "deps.txt")):
        line = line.split("#")[0].strip()
        if not line:
            continue
        if line.startswith("pin "):
            g, a, v = line[4:].split(":")
            pins[(g, a)] = v
        elif line.startswith("drop "):
            g, a = line[5:].split(":")
            drop.add((g, a))
        else:
            g, a, v = line.split(":")[:3]
            roots.append((g, a, v))
    chosen = {}
    queue = [(g, a, v, frozenset()) for g, a, v in roots]
    while queue:
        nxt = []
        todo = []
        for g, a, v, ex in queue:
            if (g, a) in drop:
                continue
            v = pins.get((g, a)) or next((pv for (pg, pa), pv in pins.items() if pg == g and pa.endswith("*")
                                          and a.startswith(pa[:-1])), v)
            v = pick(g, a, v)
            if (g, a) in chosen and vkey(chosen[(g, a)]) >= vkey(v):
                continue
            chosen[(g, a)] = v
            todo.append((g, a, v, ex))
        with ThreadPoolExecutor(16) as pool:
            poms = list(pool.map(lambda t: pom(t[0], t[1], t[2]), todo))
        for (g, a, v, ex), p in zip(todo, poms):
            if p is None:
                print(f"no POM for {g}:{a}:{v}", file=sys.stderr)
                continue
            for dg, da, dv, dex in p[2]:
                if (dg, da) in ex or (dg, "*") in ex:
                    continue
                nxt.append((dg, da, dv, frozenset(ex | dex)))
        queue = nxt
    out = []
    for (g, a), v in sorted(chosen.items()):
        p = pom(g, a, v)
        pk = p[3] if p else "jar"
        if pk in ("bundle", "maven-plugin"):
            pk = "jar"
        if pk == "pom":
            if fetch(f"{gpath(g, a)}/{v}/{a}-{v}.jar") is None:
                continue
            pk = "jar"
        out.append((g, a, v, pk))
    with open(os.path.join(HERE, "libs.lock"), "w") as f:
        f.write("# Written by resolve.py from deps.txt: group:artifact:version:type, one library a line.\n")
        for g, a, v, pk in out:
            f.write(f"{g}:{a}:{v}:{pk}\n")
    print(f"{len(out)} libraries", file=sys.stderr)


if __name__ == "__main__":
    main()
