package net.duohuo.core.net.cache;

public enum CachePolicy {
    /**
     * The cached answer is delivered first, then the network answer.
     */
    POLICY_BEFORE_AND_AFTER_NET
}
