#!/usr/bin/env python3
"""Dev-time helper (not run by the build): writes the processed layout XML that a binding class reads.

The first commit keeps the generated binding classes but no res/. A layout read by data binding is in the
processed form the binding expects, as in an APK: root android:tag="layout/<name>_0", views bound by
expressions android:tag="binding_N", views with ids carry them, included layouts as <include>. A layout read
by view binding holds the ids its bind() looks up. Only the views the binding reads are written, flat under
the root (a root that can't hold them all, e.g. a ScrollView, gets one LinearLayout between).

  python3 tools/binding_layouts.py [--force] [--res DIR] PATH...

PATH: *Binding.java / *BindingImpl.java files or folders holding them. Writes DIR/layout/<name>.xml
(DIR defaults to src/main/res) unless it exists (--force overwrites) and prints what it did.
"""
import os
import re
import sys

SRC = "src/main/java"
PLAIN = ("LinearLayout", "RelativeLayout", "FrameLayout", "ConstraintLayout", "CardView",
         "CoordinatorLayout", "AppBarLayout", "TableLayout", "GridLayout")
SHORT = {"android.view.View": "View", "android.view.ViewStub": "ViewStub", "android.view.SurfaceView": "SurfaceView",
         "android.view.TextureView": "TextureView", "android.webkit.WebView": "WebView"}


def tag_name(t):
    if t in SHORT:
        return SHORT[t]
    if t.startswith("android.widget."):
        return t[len("android.widget."):]
    return t


def holds_children(t):
    return tag_name(t).split(".")[-1].endswith(PLAIN)


def layout_of(binding_src):
    m = re.search(r"R\.layout\.(\w+)", binding_src)
    return m.group(1) if m else None


def find_class_file(fqn):
    p = os.path.join(SRC, fqn.replace(".", "/") + ".java")
    return p if os.path.exists(p) else None


def imports(src):
    return {m.group(2): m.group(1) + m.group(2) for m in re.finditer(r"^import ([\w.]+\.)(\w+);", src, re.M)}


def qualify(t, src, pkg):
    if "." in t:
        return t
    imp = imports(src)
    if t in imp:
        return imp[t]
    for p in ("android.widget.", "android.view."):
        if t in ("View", "ViewStub", "SurfaceView", "TextureView") and p == "android.view.":
            return p + t
    if t == "WebView":
        return "android.webkit.WebView"
    if os.path.exists(os.path.join(SRC, pkg.replace(".", "/"), t + ".java")):
        return pkg + "." + t
    return "android.widget." + t


def view_xml(t, attrs, children=(), indent="    "):
    a = "".join("\n%s    %s=\"%s\"" % (indent, k, v) for k, v in attrs)
    if not children:
        return "%s<%s%s />\n" % (indent, tag_name(t), a)
    inner = "".join(children)
    return "%s<%s%s>\n%s%s</%s>\n" % (indent, tag_name(t), a, inner, indent, tag_name(t))


def reindent(xml, extra="    "):
    return "".join(extra + l + "\n" if l.strip() else "\n" for l in xml.splitlines())


def document(root_type, root_attrs, children):
    """Root element with the children flat under it, or under one LinearLayout when the root can't hold them."""
    attrs = [("xmlns:android", "http://schemas.android.com/apk/res/android"),
             ("android:layout_width", "match_parent"), ("android:layout_height", "match_parent")] + root_attrs
    if tag_name(root_type).endswith("LinearLayout"):
        attrs.append(("android:orientation", "vertical"))
    direct = [c for c in children if c[1]]   # (xml, must_be_direct)
    others = [c[0] for c in children if not c[1]]
    if others and not holds_children(root_type):
        wrapper = view_xml("android.widget.LinearLayout", [("android:layout_width", "match_parent"),
                           ("android:layout_height", "wrap_content"), ("android:orientation", "vertical")],
                           [reindent(x) for x in others])
        body = [c[0] for c in direct] + [wrapper]
    else:
        body = [c[0] for c in direct] + others
    return '<?xml version="1.0" encoding="utf-8"?>\n' + view_xml(root_type, attrs, body, indent="").replace(
        "\n    xmlns", " xmlns", 1)


def child_attrs(extra):
    return extra + [("android:layout_width", "wrap_content"), ("android:layout_height", "wrap_content")]


def data_binding(binding_path, binding_src):
    impl_path = binding_path[:-5] + "Impl.java"
    if not os.path.exists(impl_path):
        return None, "no %s" % os.path.basename(impl_path)
    impl = open(impl_path, encoding="utf-8").read()
    name = layout_of(binding_src)
    m = re.search(r"mapBindings\(\s*\w+\s*,\s*\w+\s*,\s*(\d+)", impl)
    if not name or not m:
        return None, "can't read layout name or slot count"
    slots = int(m.group(1))
    ids = {int(s): i for i, s in re.findall(r"put\((?:[\w.]+\.)?R\.id\.(\w+),\s*(\d+)\)", impl)}
    pkg = re.search(r"^package ([\w.]+);", impl, re.M).group(1)
    types = {}
    for t, s in re.findall(r"\(([\w.]+)\)\s*bindings\[(\d+)\]", impl):
        types[int(s)] = qualify(t, impl, pkg)
    includes = {}   # slot -> (parent slot, layout)
    for parent, names, idx in re.findall(
            r"setIncludes\((\d+),\s*new String\[\]\s*\{([^}]*)\},\s*new int\[\]\s*\{([^}]*)\}", impl):
        for n, s in zip(re.findall(r'"(\w+)"', names), re.findall(r"\d+", idx)):
            includes[int(s)] = (int(parent), n)
    root_type = types.get(0, "android.widget.LinearLayout")
    inc_children = {}
    for s, (parent, n) in sorted(includes.items()):
        inc_children.setdefault(parent, []).append("<include layout=\"@layout/%s\" />\n" % n)
    children = []
    for s in range(1, slots):
        if s in includes:
            continue
        t = types.get(s, "android.view.View")
        extra = [("android:id", "@+id/" + ids[s])] if s in ids else [("android:tag", "binding_%d" % s)]
        kids = ["        " + x for x in inc_children.get(s, [])]
        if kids and not holds_children(t):
            print("  warning: includes inside slot %d of type %s" % (s, t))
        children.append((view_xml(t, child_attrs(extra), kids), False))
    for x in inc_children.get(0, []):
        children.append(("    " + x, True))
    return (name, document(root_type, [("android:tag", "layout/%s_0" % name)], children)), None


def view_binding(binding_path, binding_src):
    name = layout_of(binding_src)
    m = re.search(r"private final ([\w.]+) rootView;", binding_src)
    if not name or not m:
        return None, "can't read layout name or root type"
    pkg = re.search(r"^package ([\w.]+);", binding_src, re.M).group(1)
    root_type = qualify(m.group(1), binding_src, pkg)
    children = []
    for vid, t, var in re.findall(
            r"id = R\.id\.(\w+);(?:\s*//[^\n]*)*\s*([\w.]+) (\w+) = ViewBindings\.findChildViewById\(rootView, id\);", binding_src):
        inc = re.search(r"(\w+) \w+ = \1\.bind\(%s\);" % var, binding_src)
        if inc:
            f = find_class_file(qualify(inc.group(1), binding_src, pkg))
            n = layout_of(open(f, encoding="utf-8").read()) if f else None
            if n:
                children.append(("    <include android:id=\"@+id/%s\" layout=\"@layout/%s\" />\n" % (vid, n), False))
                continue
        children.append((view_xml(qualify(t, binding_src, pkg), child_attrs([("android:id", "@+id/" + vid)])), False))
    return (name, document(root_type, [], children)), None


def handle(path, res, force):
    if path.endswith("Impl.java"):
        path = path[:-len("Impl.java")] + ".java"
    if not os.path.exists(path):
        print("skip %s: missing" % path)
        return
    src = open(path, encoding="utf-8").read()
    if "implements ViewBinding" in src:
        out, err = view_binding(path, src)
    elif "extends ViewDataBinding" in src:
        out, err = data_binding(path, src)
    else:
        return
    if err:
        print("skip %s: %s" % (path, err))
        return
    name, xml = out
    dest = os.path.join(res, "layout", name + ".xml")
    if os.path.exists(dest) and not force:
        print("keep %s" % dest)
        return
    os.makedirs(os.path.dirname(dest), exist_ok=True)
    with open(dest, "w", encoding="utf-8") as f:
        f.write(xml)
    print("wrote %s" % dest)


def main(argv):
    force = "--force" in argv
    res = "src/main/res"
    args = [a for a in argv if a != "--force"]
    if "--res" in args:
        i = args.index("--res")
        res = args[i + 1]
        del args[i:i + 2]
    seen = set()
    for p in args:
        files = [os.path.join(d, f) for d, _, fs in os.walk(p) for f in sorted(fs)] if os.path.isdir(p) else [p]
        for f in files:
            if f.endswith("Binding.java") or f.endswith("BindingImpl.java"):
                key = f[:-len("Impl.java")] + ".java" if f.endswith("Impl.java") else f
                if key not in seen:
                    seen.add(key)
                    handle(key, res, force)


if __name__ == "__main__":
    main(sys.argv[1:])
