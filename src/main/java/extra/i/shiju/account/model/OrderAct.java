/*
 * Callbacks that let order actions refresh the list and report orders.
 */
package extra.i.shiju.account.model;

/**
 * 订单列表界面: 订单列表中的按钮通过它继续支付或重新下单
 */
public interface OrderAct {

    void refreshData();

    void onOrderCreated(OrderInfo orderInfo);

    void onOrderPaid(OrderInfo orderInfo);
}
