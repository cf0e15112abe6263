package app.enums

/**
 * 具有稳定顺序的不可变枚举条目列表。
 */
interface EnumEntryList<E : Enum<E>> : List<E>
