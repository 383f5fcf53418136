/*
 * Holds one fixed array of integer attribute identifiers, kept as a shared constant.
 */
package app.recycler;

public final class AttrIdsSet {
    public static final int[] attrIds = {16842948, 16842987, 16842993, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130969107, 2130969344, 2130969430, 2130969449};
}
