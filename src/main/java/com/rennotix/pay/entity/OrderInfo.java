package com.rennotix.pay.entity;

/**
 * Adds no members, so it is accepted wherever the zenvono OrderInfo is expected.
 */
public class OrderInfo extends com.zenvono.pay.entity.OrderInfo {


}
