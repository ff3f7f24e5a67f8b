package ua.garralia.operator784;

public final class R {}
