package app.nsi.login;

/**
 * These public static arrays are shared and mutable; writing an element changes it for every
 * reader.
 */
public final class StyleAttributes {
    public static final int[] attrsGroupA = {2130968891, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096};
    public static final int[] attrsGroupB = {2130969639};
    public static final int[] attrsGroupC = {16843014, 16843087, 2130968741, 2130969250, 2130969468, 2130969476, 2130969610};
    public static final int[] attrsGroupD = {16843087, 16843660, 2130968720, 2130969358, 2130969359, 2130969360, 2130969361,
            2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370,
            2130969371, 2130969372};
    public static final int[] attrsGroupE = {2130968957, 2130969034, 2130969218, 2130969559, 2130969570, 2130969597};
    public static final int[] attrsGroupF = {2130969660, 2130969661, 2130969662, 2130969663};
}
