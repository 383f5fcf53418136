"""Makes an AAR's values XML readable for Debian's aapt (v1): inside each <declare-styleable>,
drops a repeated <attr> and the format of an <attr> whose name starts with "android:"."""
import re
import sys

ATTR = re.compile(r'<attr\b[^>]*?name="([^"]+)"[^>]*?(/>|>.*?</attr>)', re.S)
STYLEABLE = re.compile(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', re.S)


def fix_styleable(match):
    seen = set()

    def fix_attr(attr):
        name = attr.group(1)
        if name in seen:
            return ''
        seen.add(name)
        text = attr.group(0)
        if name.startswith('android:'):
            text = re.sub(r'\s+format="[^"]*"', '', text)
        return text

    return match.group(1) + ATTR.sub(fix_attr, match.group(2)) + match.group(3)


for path in sys.argv[1:]:
    with open(path, encoding='utf-8') as f:
        text = f.read()
    fixed = STYLEABLE.sub(fix_styleable, text)
    if fixed != text:
        with open(path, 'w', encoding='utf-8') as f:
            f.write(fixed)
