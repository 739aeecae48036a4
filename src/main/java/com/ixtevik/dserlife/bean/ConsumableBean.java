package com.ixtevik.dserlife.bean;

/**
 * EventBus event: a consumable life in percent; type 1 = brush, 2 = roll brush, 3 = HEPA.
 */
public class ConsumableBean {
    private final int type;
    private final int life;

    public ConsumableBean(int type, int life) {
        this.type = type;
        this.life = life;
    }

    public int getType() {
        return type;
    }

    public int getLife() {
        return life;
    }
}
