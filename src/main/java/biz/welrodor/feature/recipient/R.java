package biz.welrodor.feature.recipient;

public final class R {
  private R() {
  }
}
