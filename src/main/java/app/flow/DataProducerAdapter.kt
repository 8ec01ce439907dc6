package app.flow

import app.core.DataProducer
import app.core.DataRequest

// Classe auxiliar para adaptar uma lambda para a interface
class DataProducerAdapter(val produceNewData: (DataRequest) -> Any?) : DataProducer {
    /**
     * Returns whatever the lambda returns, null included, without checking it.
     */
    override fun produce(requestData: DataRequest): Any? = produceNewData(requestData)
}
