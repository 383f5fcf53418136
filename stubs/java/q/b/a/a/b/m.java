// Stand-in for the monitoring agent's data-collection levels (shrunk name q.b.a.a.b.m); see q.b.a.a.p_2.
package q.b.a.a.b;

public enum m {
    a, b, c
}
