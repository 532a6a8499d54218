/*
 * Fills a price dialog layer with the current price and a limited-time original-price line, both
 * read from BFYConfig's other parameters.
 */
package app.layer;

import android.widget.TextView;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.melnelin.qcf.mjhz.R;
import com.melnelin.qcf.mjhz.base.BaseActivity;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

// 弹窗适配器
public class PriceLayerBinder implements LayerManager.IDataBinder {

    public PriceLayerBinder(final BaseActivity baseActivity) {
    }

    /**
     * The price comes from the "money" key and the original price from "original_price"; each call
     * passes a default string as its second argument.
     */
    @Override
    public void bind(AnyLayer anyLayer) {
        ((TextView) anyLayer.getView(R.id.tv_price)).setText(BFYConfig.getOtherParamsForKey("money", "18"));
        ((TextView) anyLayer.getView(R.id.tv_origin_price))
                .setText(new StringBuilder("·限时抢购-原价¥")
                .append(BFYConfig.getOtherParamsForKey("original_price", "36")).toString());
        TextView countTimeView = anyLayer.getView(R.id.tv_count_time);
        TextView freeUseView = anyLayer.getView(R.id.tv_free_use);
    }
}
