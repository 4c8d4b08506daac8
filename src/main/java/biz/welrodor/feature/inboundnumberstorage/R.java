package biz.welrodor.feature.inboundnumberstorage;

public final class R {

    private R() {
    }

}
