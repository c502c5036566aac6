# Developers' compile loop (not part of the build): compiles src/main/java as the build does (kotlinc, then javac) and
# moves every file that fails to src/pending/java at the same path, until the build is green. Use it after bringing
# files back from src/pending: it shows what still fails and why.
#   python3 build/compile-loop.py [--check] [CHECKOUT]   (--check: report what would move, move nothing)
# then `git add -A` to record the moves. The last compiler outputs stay in target/shrink/kotlin.out and java.out.
# BUILD_SLOTS=3 limits how many of these (and build slot users) compile at once on a shared machine.
import fcntl, os, re, subprocess, sys, time, shutil
check = '--check' in sys.argv  # compile and report, move nothing
args = [a for a in sys.argv[1:] if a != '--check']
top = os.path.abspath(args[0] if args else '.')
os.chdir(top)
tmp = os.path.join(top, 'target/shrink')
os.makedirs(tmp, exist_ok=True)
# resources first, so that R matches src/main/res (a stale R pushes good files out)
if os.path.isdir('target/aar'):
    subprocess.run(['bash', 'build/android-resources.sh', 'target'], check=True, capture_output=True)
else:
    subprocess.run(['mvn', '-q', '-B', 'generate-sources'], check=True, capture_output=True)
if not os.path.exists('target/shrink/cp.txt'):
    subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath', '-Dmdep.outputFile=target/shrink/cp.txt',
                    '-Dmdep.includeScope=compile'], check=True, capture_output=True)
cp = open('target/shrink/cp.txt').read().strip() + ':' + os.path.join(top, 'target/aar-classes')
m2 = os.path.expanduser('~/.m2/repository/')
kv = '2.2.21'
kcp = ':'.join(m2 + p for p in (
    f'org/jetbrains/kotlin/kotlin-compiler-embeddable/{kv}/kotlin-compiler-embeddable-{kv}.jar',
    f'org/jetbrains/kotlin/kotlin-stdlib/{kv}/kotlin-stdlib-{kv}.jar',
    'org/jetbrains/annotations/13.0/annotations-13.0.jar',
    f'org/jetbrains/kotlin/kotlin-script-runtime/{kv}/kotlin-script-runtime-{kv}.jar',
    'org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar',
    f'org/jetbrains/kotlin/kotlin-daemon-embeddable/{kv}/kotlin-daemon-embeddable-{kv}.jar',
    'org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar'))
plugins = [m2 + f'org/jetbrains/kotlin/kotlin-compose-compiler-plugin-embeddable/{kv}/kotlin-compose-compiler-plugin-embeddable-{kv}.jar',
           m2 + f'org/jetbrains/kotlin/kotlin-parcelize-compiler/{kv}/kotlin-parcelize-compiler-{kv}.jar']
log = open(os.path.join(tmp, 'shrink.log'), 'a')
def say(*a):
    print(*a, file=log, flush=True)
    print(*a, flush=True)
def run(args):
    # one of BUILD_SLOTS slots (default 3), so that at most that many compilers run at once
    while True:
        for slot in range(1, int(os.environ.get('BUILD_SLOTS', '3')) + 1):
            f = open(f'/tmp/build-slot.{slot}', 'w')
            try:
                fcntl.flock(f, fcntl.LOCK_EX | fcntl.LOCK_NB)
            except OSError:
                f.close(); continue
            try:
                return subprocess.run(args, capture_output=True, text=True)
            finally:
                fcntl.flock(f, fcntl.LOCK_UN); f.close()
        time.sleep(5)
# main source roots besides src/main/java: the stand-ins of outside code
extra = [d for d in ('stubs/sdk/java',) if os.path.isdir(d)]
def sources(ext):
    out = []
    for d, _, fs in os.walk('src/main/java'):
        out += [os.path.join(d, f) for f in fs if f.endswith(ext)]
    return out
def move(files):
    if check:
        say('would move:', *sorted(files)); sys.exit(1)
    for f in files:
        rel = os.path.relpath(f, 'src/main')
        dst = os.path.join('src/pending', rel)
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        shutil.move(f, dst)
def kotlin():
    shutil.rmtree(os.path.join(tmp, 'kout'), ignore_errors=True)
    args = ['java', '-Xmx7g', '-Xss16m', '-cp', kcp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib', '-no-reflect',
            '-jvm-target', '17', '-nowarn', '-cp', cp, '-d', os.path.join(tmp, 'kout')] + ['-Xplugin=' + p for p in plugins] + \
           ['src/main/java', 'target/generated-sources/r'] + extra
    r = run(args)
    open(os.path.join(tmp, 'kotlin.out'), 'w').write(r.stdout + r.stderr)
    bad = set()
    for m in re.finditer(r'^(\S+?\.(?:kt|java)):\d+:\d+: error:', r.stdout + r.stderr, re.M):
        bad.add(m.group(1))
    for m in re.finditer(r'^e: (?:file://)?(\S+?\.(?:kt|java))', r.stdout + r.stderr, re.M):
        bad.add(m.group(1))
    return r.returncode, bad
def java():
    shutil.rmtree(os.path.join(tmp, 'jout'), ignore_errors=True)
    os.makedirs(os.path.join(tmp, 'jout'))
    files = sources('.java')
    gen = []
    for d, _, fs in [w for r in ['target/generated-sources/r'] + extra for w in os.walk(r)]:
        gen += [os.path.join(d, f) for f in fs if f.endswith('.java')]
    open(os.path.join(tmp, 'jfiles'), 'w').write('\n'.join(files + gen))
    r = run(['javac', '-J-Xmx6g', '-nowarn', '-Xmaxerrs', '1000000', '-encoding', 'UTF-8', '-proc:none', '--release', '17',
                        '-cp', cp + ':' + os.path.join(tmp, 'kout'), '-d', os.path.join(tmp, 'jout'), '@' + os.path.join(tmp, 'jfiles')])
    open(os.path.join(tmp, 'java.out'), 'w').write(r.stdout + r.stderr)
    bad = set(m.group(1) for m in re.finditer(r'^(\S+\.java):\d+: error:', r.stdout + r.stderr, re.M))
    return r.returncode, bad
while True:
    t = time.time()
    rc, bad = kotlin()
    bad = {os.path.relpath(b, top) for b in bad}
    bad = {b for b in bad if b.startswith('src/main/java')}
    say('kotlin', rc, len(bad), 'files', int(time.time() - t), 's; left', len(sources('.kt')), len(sources('.java')))
    if rc != 0:
        if not bad:
            say('kotlin failed with no file to move'); break
        move(bad); continue
    t = time.time()
    rc, bad = java()
    bad = {b for b in bad if b.startswith('src/main/java')}
    say('java', rc, len(bad), 'files', int(time.time() - t), 's')
    if rc != 0:
        if not bad:
            say('javac failed with no file to move'); break
        move(bad); continue
    say('green'); break
