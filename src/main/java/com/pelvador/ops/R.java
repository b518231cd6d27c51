package com.pelvador.ops;

public final class R {
  private R() {}

  public static final class string {
    public static final int app_name=0x7f100022;
    private string() {}
  }

  public static final class xml{
    public static final int network_security_config=0x7f130002;
    private xml() {}
  }
}
